/*
 * Generates the games, lists them with checkboxes, and lets the user delete the checked rows or
 * save what is left under a name. onCreate reads the "modalidade" and "qntdJogos" string extras,
 * builds the games with GeradorDeJogos, shows them in a multiple-choice ListView and builds the
 * save dialog around a single EditText. The activity itself listens to the filter dialog's Ok
 * button, and its onClick removes the checked rows from the adapter. Saving joins every row still
 * in the adapter with "-" and inserts that string, with the modality, date and time, into
 * "meusjogos", where AbrirJogo later splits it.
 */
package com.privotro.geradordaloteria;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.privotro.geradordaloteria.db.QueryDeJogos;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

public class JogosGerados extends Activity implements AdapterView.OnItemClickListener, DialogInterface.OnClickListener {
    private AdView adView;
    ListView gerados_lista;
    ArrayAdapter<String> adapter,adapterAux;
    AlertDialog dialog,salvarJogo;
    /**
     * The list that adapter wraps; adapter.remove changes it through the adapter.
     */
    ArrayList<String> jogosGerados;
    String qntdJogos;
    String tagModalidade;
    String[] tags ={"megasena","timemania","quina","lotomania","duplasena","lotofacil"};
    double valor_jogo,valor_total;
    ImageView gerados_modalidade;
    EditText et_salvarCampoTexto;
    /**
     * Copied from the EditText when Ok is pressed, just before salvarJogoAgora runs.
     */
    String nomeFinalDoJogo ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.requestWindowFeature( Window.FEATURE_NO_TITLE );

        setContentView(R.layout.activity_gerados);
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adView.setAdSize(AdSize.BANNER);
        LinearLayout layout = (LinearLayout) findViewById(R.id.bannerGerados);
        layout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        tagModalidade = getIntent().getStringExtra("modalidade");
        qntdJogos = getIntent().getStringExtra("qntdJogos");
        // parseInt throws NumberFormatException on non-numeric text; Gerar sends the digits of
        // qntdJogosAtual.
        int qntdJogosNum = Integer.parseInt(qntdJogos);

        gerados_modalidade = (ImageView) findViewById(R.id.gerados_modalidade);
        jogosGerados = new GeradorDeJogos(qntdJogosNum,tagModalidade).getArrayList();
        adapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_multiple_choice,jogosGerados);
        gerados_lista = (ListView) findViewById(R.id.gerados_lista);
        gerados_lista.setAdapter(adapter);
        gerados_lista.setOnItemClickListener(this);
        gerados_lista.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        // Created once and reused, so text typed for an earlier save is still there when the
        // dialog opens again.
        et_salvarCampoTexto = new EditText(this);
        et_salvarCampoTexto.setWidth(100);
        et_salvarCampoTexto.setHeight(50);
        et_salvarCampoTexto.setBackgroundColor(Color.WHITE);
        et_salvarCampoTexto.setTextColor(Color.BLACK);
        // Built once here and only shown from salvarJogo, so every save reuses the same dialog and
        // field.
        salvarJogo = new AlertDialog.Builder(this)
                .setTitle("Salvar jogo")
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                nomeFinalDoJogo = et_salvarCampoTexto.getText().toString();
                               salvarJogoAgora();
                            }
                        })
                .setNeutralButton("Cancelar",null)
                .setMessage("Escolha um nome")
                .setView(et_salvarCampoTexto)
                .create();


        definirModalidade(tagModalidade);

    }


    /**
     * Checks the EditText's length rather than nomeFinalDoJogo; both hold the same text at this
     * point because the Ok handler copies it first.
     */
    private DialogInterface.OnClickListener salvarJogoAgora() {
        // An empty name saves nothing.
        if(et_salvarCampoTexto.getText().length() > 0){
            Calendar data = java.util.Calendar.getInstance();
            data.setTimeZone(TimeZone.getDefault());
            // Calendar.MONTH counts from zero, so 1 is added.
            String mesAux =""+((data.get(Calendar.MONTH))+1);
            // No zero padding: day 5 with zero-based month 2 gives "5/3/" followed by the year.
            String dia=data.get(Calendar.DAY_OF_MONTH) +"/"+ mesAux +"/"+ data.get(Calendar.YEAR);
            // Minutes aren't padded either, so 9:05 is stored as "9:5".
            String hora= data.get(Calendar.HOUR_OF_DAY) + ":" + data.get(Calendar.MINUTE);
            StringBuilder sb = new StringBuilder();
            ListAdapter adapA = gerados_lista.getAdapter();
            // Reads the adapter, so only rows that survived filtering are saved. Example: rows "
            // 1, 2 " and " 3, 4 " become " 1, 2 - 3, 4 ".
            for (int i = 0; i < adapA.getCount(); i++) {
                if (i != 0)
                    sb.append("-");
                sb.append(adapA.getItem(i));
            }

            ContentValues values = new ContentValues();
            values.put("nome", nomeFinalDoJogo);
            values.put("jogos", sb.toString());
            values.put("tipo", tagModalidade);
            values.put("data", dia);
            values.put("hora", hora);
            // Same private database name that AbrirJogo and MainActivity open.
            SQLiteDatabase db = openOrCreateDatabase("meusjogos", Context.MODE_PRIVATE, null);
            QueryDeJogos consulta = new QueryDeJogos(db);
            consulta.inserirDb(values);
        }
        return null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.jogos_gerados, menu);
        return true;
    }


    public void voltarAoMenuPrincipal(View v){
        startActivity(new Intent(this,MainActivity.class));
    }

    /**
     * Sets the icon and valor_jogo for the tag; an unrecognised tag changes neither, and
     * valor_total copies whatever valor_jogo holds.
     */
    private void definirModalidade(String tag){

        if(tag.equals("duplasena")){
            gerados_modalidade.setImageResource(R.drawable.duplasena);
            valor_jogo=2.75;
        }else if(tag.equals("lotofacil")){
            gerados_modalidade.setImageResource(R.drawable.lotofacil);
            valor_jogo=0;
        }else if(tag.equals("lotomania")){
            gerados_modalidade.setImageResource(R.drawable.lotomania);
            valor_jogo=0;
        }else if(tag.equals("megasena")){
            gerados_modalidade.setImageResource(R.drawable.megasena);
            valor_jogo=0;
        }else if(tag.equals("quina")){
            gerados_modalidade.setImageResource(R.drawable.quina);
            valor_jogo=0;
        }else if(tag.equals("timemania")){
            gerados_modalidade.setImageResource(R.drawable.timemania);
            valor_jogo=0;

        }

        valor_total=valor_jogo;

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
    /**
     * The single option is preselected at index 0 and has no listener, so Ok goes to this
     * activity's onClick whatever the selection.
     */
    public void filtrarJogos(View v) {
        String[] items = {"Excluir marcados"};
       dialog = new AlertDialog.Builder(this)
                .setTitle("Filtro")
                .setPositiveButton("Ok",this)
                .setNeutralButton("Cancelar",null)
               .setSingleChoiceItems(items,0,null)
                .show();


    }

    public void voltarTelaAnterior(View v){
        this.finish();
    }
    public void onFiltrar(){
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        SparseBooleanArray checked = getListView().getCheckedItemPositions();
        int len = getListView().getCount();
        // Walks from the last index down so that removing a row doesn't shift rows still to be
        // checked. Example: rows 0..3 with 1 and 2 checked; removing 2 and then 1 leaves the old
        // rows 0 and 3.
        for (int i = len-1; i >= 0; i--) {
            if (checked.get(i)) {
                adapter.remove(adapter.getItem(i));
            }
        }

        // Clears the positions just read so they aren't applied to the rows that moved into those
        // indexes.
        checked.clear();
        adapter.notifyDataSetChanged();
        // Once every row is gone, the only button offered finishes this screen.
        if(getListView().getCount()<=0){
            new AlertDialog.Builder(this)
                    .setTitle("Aviso")
                    .setMessage("Todas as combina\u00e7\u00f5es foram apagadas.")
                    .setPositiveButton("Voltar ao menu", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).show();
        }

    }
    public void salvarJogo(View v){
        salvarJogo.show();
    }

    /**
     * Returns the list bound in onCreate; onClick reads both the checked positions and the count
     * through it.
     */
    public ListView getListView(){
        return gerados_lista;
    }

}
