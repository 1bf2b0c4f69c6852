/*
 * Lets the user choose how many games to generate for the modality picked on the main screen,
 * showing the price of one game and the running total. onCreate sets up the full-screen window and
 * an ad banner, binds the views, then calls definirModalidade with the "modalidade" extra to set
 * the icon and price. The SeekBar listener keeps qntdJogosAtual and the total label in step with
 * the slider. gerarJogos passes the modality and the quantity on to JogosGerados as string extras.
 */
package com.privotro.geradordaloteria;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Locale;

public class Gerar extends Activity implements SeekBar.OnSeekBarChangeListener {

    SeekBar modalidade_seekbar;
    TextView modalidade_quantidade,modalidade_valor_jogo,modalidade_valor_total;
    ImageView modalidade_imagem;
    int qntdJogosAtual;
    String modalidadeAtual;
    /**
     * valor_jogo is the price of one game for the current modality, set in definirModalidade;
     * valor_total is assigned only there.
     */
    double valor_jogo,valor_total;
    private AdView adView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.requestWindowFeature( Window.FEATURE_NO_TITLE );

        setContentView(R.layout.activity_gerar);
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adView.setAdSize(AdSize.BANNER);
        LinearLayout layout = (LinearLayout) findViewById(R.id.bannerGerar);
        layout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Starts at 1 to match a slider at progress 0, because onProgressChanged maps progress p
        // to p+1 games; until the slider moves, this is the value gerarJogos sends.
        qntdJogosAtual = 1;

        modalidade_imagem = (ImageView) findViewById(R.id.modalidade_imagem);
        modalidade_quantidade= (TextView) findViewById(R.id.modalidade_quantidade);
        modalidade_seekbar= (SeekBar) findViewById(R.id.modalidade_seekbar);
        modalidade_seekbar.setOnSeekBarChangeListener(this);
        modalidade_valor_jogo=(TextView) findViewById(R.id.modalidade_valor_jogo);
        modalidade_valor_total=(TextView) findViewById(R.id.modalidade_valor_total);
        modalidadeAtual=getIntent().getExtras().getString("modalidade");
        definirModalidade(modalidadeAtual);


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.gerar, menu);
        return true;
    }

    /**
     * Sets the icon and per-game price. An unknown tag leaves img null, so no prices are shown and
     * MainActivity is started instead, without finishing this screen.
     */
    private void definirModalidade(String tag){
        Drawable img = null;
        if(tag.equals("duplasena")){
            img = getResources().getDrawable( R.drawable.duplasena);
            valor_jogo=1;
        }else if(tag.equals("lotofacil")){
            img = getResources().getDrawable( R.drawable.lotofacil);
            valor_jogo=1.25;
        }else if(tag.equals("lotomania")){
            img = getResources().getDrawable( R.drawable.lotomania);
            valor_jogo=1.5;
        }else if(tag.equals("megasena")){
            img = getResources().getDrawable( R.drawable.megasena);
            valor_jogo=2;
        }else if(tag.equals("quina")){
            img = getResources().getDrawable( R.drawable.quina);
            valor_jogo=0.75;
        }else if(tag.equals("timemania")){
            img = getResources().getDrawable( R.drawable.timemania);
            valor_jogo=2;

        }
        if(img != null) {
            modalidade_imagem.setImageDrawable(img);
            valor_total =valor_jogo;
            // Both labels start out equal because the initial quantity is one game.
            modalidade_valor_jogo.setText("R$ " + String.format("%.2f", valor_jogo));
            modalidade_valor_total.setText("R$ "+String.format("%.2f", valor_jogo));
        }else{
            super.startActivity(new Intent(this,MainActivity.class));
        }

    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Example: progress 4 means 5 games; with megasena at 2 the total is 10, shown with the
        // default locale's decimal separator, such as "R$ 10,00" or "R$ 10.00".
        int qntd=progress+1;
        qntdJogosAtual=qntd;
        String total = String.format(Locale.getDefault(), "%.2f", valor_jogo*qntd);
        modalidade_quantidade.setText(""+qntd);
        modalidade_valor_total.setText("R$ "+total);

    }

    /**
     * Required by the listener interface; only the progress callback does any work.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Starts a new MainActivity instead of finishing, so this screen stays on the back stack.
     */
    public void voltarAoMenuPrincipal(View v){
        startActivity(new Intent(this,MainActivity.class));
    }

    public void gerarJogos(View v){
        Intent novaTela = new Intent(this,JogosGerados.class);
        novaTela.putExtra("modalidade",modalidadeAtual);
        // The quantity travels as a String; JogosGerados turns it back into a number with
        // Integer.parseInt.
        novaTela.putExtra("qntdJogos",""+qntdJogosAtual);
        startActivity(novaTela);
    }
}
