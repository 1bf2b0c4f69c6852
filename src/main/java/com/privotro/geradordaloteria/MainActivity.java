/*
 * Home screen with two tabs: one to pick a modality and generate games, the other listing saved
 * entries. onCreate sets up an untitled full-screen window and an ad banner, then
 * iniciarComponentes builds the tabs and highlights the current one. Switching to "MeusJogos"
 * reloads the saved entries from the "meusjogos" database into an ExpandableListView through
 * MeuAdapter. Each modality button calls gerarNovo, and the button's view tag becomes the modality
 * string that Gerar receives.
 */
package com.privotro.geradordaloteria;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TabHost;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.privotro.geradordaloteria.db.QueryDeJogos;
import com.privotro.geradordaloteria.listas.MeuAdapter;

import java.util.ArrayList;

public class MainActivity extends Activity implements TabHost.OnTabChangeListener, View.OnClickListener {
    private AdView adView;
    TabHost tabhost;
    TabHost.TabSpec tabspec;
    ExpandableListView salvos_ListaModalidades;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.requestWindowFeature( Window.FEATURE_NO_TITLE );

        setContentView(R.layout.activity_main);
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adView.setAdSize(AdSize.BANNER);
        LinearLayout layout = (LinearLayout) findViewById(R.id.bannerMain);
        layout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        iniciarComponentes();





    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    private void iniciarComponentes(){
        tabhost = (TabHost) findViewById(R.id.tabhost);
        // setup() must come before addTab when the TabHost is found by id instead of hosted by a
        // TabActivity.
        tabhost.setup();

        tabspec =tabhost.newTabSpec("GerarNovos");
        tabspec.setContent(R.id.tab1);
        tabspec.setIndicator("Gerar Novos");
        tabhost.addTab(tabspec);

        tabspec =tabhost.newTabSpec("MeusJogos");
        tabspec.setContent(R.id.tab2);
        tabspec.setIndicator("Meus Jogos");
        tabhost.addTab(tabspec);


        // The first tab starts blue and the second grey, since the first tab added is the current
        // one.
        tabhost.getTabWidget().getChildAt(0).setBackgroundColor(Color.parseColor("#2A6ABA"));
        tabhost.getTabWidget().getChildAt(1).setBackgroundColor(Color.parseColor("#CCCCCC"));

        tabhost.setOnTabChangedListener(this);
    }
    /**
     * The clicked view's tag must be a modality string that Gerar knows, such as "megasena"; a
     * view with no tag makes getTag() null and toString throws.
     */
    public void gerarNovo(View v){
        Intent gerar = new Intent(this,Gerar.class);
        gerar.putExtra("modalidade",v.getTag().toString());
        startActivity(gerar);
    }

    @Override
    public void onTabChanged(String tabId) {
        // An unrecognised tab id falls back to index 0.
        int selected=0;
        if(tabId.equals("GerarNovos")){
            selected=0;
        }else if(tabId.equals("MeusJogos")) {
            selected = 1;
        }


        // Resets both tabs to grey, then colors only the selected one, so exactly one tab is blue.
        tabhost.getTabWidget().getChildAt(0).setBackgroundColor(Color.parseColor("#CCCCCC"));
        tabhost.getTabWidget().getChildAt(1).setBackgroundColor(Color.parseColor("#CCCCCC"));

        tabhost.getTabWidget().getChildAt(selected).setBackgroundColor(Color.parseColor("#2A6ABA"));
        if(selected==1){
            // Reloads every time the tab opens, so entries saved or deleted on other screens show
            // up.
            buscarJogosSalvos();
        }

    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onBackPressed() {
        // Back kills the process and exits instead of finishing, so pressing back here closes the
        // whole app whatever is on the back stack.
        android.os.Process.killProcess(android.os.Process.myPid());

        System.exit(1);

    }

    /**
     * Any exception while opening, querying or binding is printed and swallowed, leaving the list
     * as it was.
     */
    public void buscarJogosSalvos(){
        try {
            SQLiteDatabase db = openOrCreateDatabase("meusjogos", Context.MODE_PRIVATE, null);
            QueryDeJogos consulta = new QueryDeJogos(db);
            ArrayList<String> arrayList = consulta.getArrayList();
            salvos_ListaModalidades = (ExpandableListView) findViewById(R.id.salvos_ListaModalidades);
            MeuAdapter meuAdapter = new MeuAdapter(MainActivity.this,arrayList);
            salvos_ListaModalidades.setAdapter(meuAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
