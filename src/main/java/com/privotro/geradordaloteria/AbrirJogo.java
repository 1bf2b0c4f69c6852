/*
 * Shows one saved entry handed over in the launching Intent: its name, its modality icon and its
 * games, one per row, plus a confirmation dialog that deletes it from the "meusjogos" database.
 * onCreate makes the window full screen and untitled before inflating the layout. It then calls
 * inicializarComponentes, which reads the four extras, fills the list and lets definirModalidade
 * set the header. The stored "jogosJogo" string is split on "-", the separator JogosGerados uses
 * when it joins its rows for saving.
 */
package com.privotro.geradordaloteria;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.privotro.geradordaloteria.db.QueryDeJogos;

public class AbrirJogo extends Activity{

    /**
     * Filled from the Intent extras in inicializarComponentes; idJogo is later the key handed to
     * excluirDb.
     */
    String nomeJogo, idJogo,jogosJogo,tipoJogo;
    ListView listaDoJogo;
    ArrayAdapter<String> jogos;
    Context context;
    ImageView modalidade_imagem;
    TextView nomeDoJogo;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            this.getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            this.requestWindowFeature( Window.FEATURE_NO_TITLE );

        setContentView(R.layout.activity_abrirjogo);
        context = getBaseContext();
        inicializarComponentes();

    }


    private void inicializarComponentes(){
        // Each extra is read as get(...).toString(), so all four keys must be present: a missing
        // key gives null and the toString call throws.
        idJogo=getIntent().getExtras().get("idJogo").toString();
        nomeJogo=getIntent().getExtras().get("nomeJogo").toString();
        jogosJogo=getIntent().getExtras().get("jogosJogo").toString();
        tipoJogo=getIntent().getExtras().get("tipoJogo").toString();
        // Example: the stored " 1, 5 - 2, 9 " splits into two rows, " 1, 5 " and " 2, 9 ".
        jogos= new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,jogosJogo.split("-"));
        listaDoJogo = (ListView) findViewById(R.id.listaDoJogo);
        listaDoJogo.setAdapter(jogos);

        definirModalidade(tipoJogo);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.abrir_jogo, menu);
        return true;
    }

    /**
     * Also sets the title text. An unrecognised tag leaves img null, and setImageDrawable(null)
     * just shows no image instead of failing.
     */
    private void definirModalidade(String tag){
        Drawable img = null;
        modalidade_imagem = (ImageView)findViewById(R.id.modalidade_imagem);
        nomeDoJogo = (TextView) findViewById(R.id.nomeDoJogo);

        nomeDoJogo.setText(nomeJogo);
        if(tag.equals("duplasena")){
            img = getResources().getDrawable( R.drawable.duplasena);

        }else if(tag.equals("lotofacil")){
            img = getResources().getDrawable( R.drawable.lotofacil);

        }else if(tag.equals("lotomania")){
            img = getResources().getDrawable( R.drawable.lotomania);

        }else if(tag.equals("megasena")){
            img = getResources().getDrawable( R.drawable.megasena);

        }else if(tag.equals("quina")) {
            img = getResources().getDrawable( R.drawable.quina);

        }else if(tag.equals("timemania")){
            img = getResources().getDrawable( R.drawable.timemania);

        }
        modalidade_imagem.setImageDrawable(img);
    }

    public void voltarTelaAnterior(View v){
        this.finish();
    }

    /**
     * Only the Excluir button touches the database; Cancelar has a null listener, so it just
     * closes the dialog.
     */
    public void excluirJogo(View v){
        new AlertDialog.Builder(this)
                .setMessage("Deseja excluir essa sequ\u00eancia de jogos?")
                .setNeutralButton("Cancelar",null)
                .setPositiveButton("Excluir", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // Opens the app's private "meusjogos" database, creating it if absent; the
                        // save and list screens use the same name.
                        SQLiteDatabase db = openOrCreateDatabase("meusjogos", Context.MODE_PRIVATE, null);
                        QueryDeJogos consulta = new QueryDeJogos(db);
                        consulta.excluirDb(idJogo);

                        // After deleting, it starts a new MainActivity with the base context saved
                        // in onCreate instead of finishing this screen.
                        startActivity(new Intent(context,MainActivity.class));


                    }
                }).create().show();
    }
}
