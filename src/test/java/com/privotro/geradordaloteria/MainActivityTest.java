/*
 * Opens MainActivity the way the launcher does and checks the fullscreen window flag. It also
 * checks the two tabs with their titles and background colors, and that the banner layout holds an
 * AdView. Clicking the second tab must swap the two tab colors. A second test clicks each of the
 * six game-type buttons in turn and checks that Gerar opens with the matching modalidadeAtual.
 */
package com.privotro.geradordaloteria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TabWidget;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Expects the tab background to be a plain ColorDrawable; any other drawable makes the cast
     * throw.
     */
    private static int cor(View aba) {
        return ((ColorDrawable) aba.getBackground()).getColor();
    }

    @Test
    public void abreComAsDuasAbasEAAtivaDestacada() {
        MainActivity main = Telas.iniciar();
        TabWidget abas = main.tabhost.getTabWidget();
        assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        assertEquals(2, abas.getTabCount());
        assertEquals("Gerar Novos", ((TextView) abas.getChildTabViewAt(0).findViewById(android.R.id.title)).getText());
        assertEquals("Meus Jogos", ((TextView) abas.getChildTabViewAt(1).findViewById(android.R.id.title)).getText());
        // getChildAt returns the tab views themselves. The selected tab carries one color and the
        // other tab the second color, and the click below must swap them.
        assertEquals(Color.parseColor("#2A6ABA"), cor(abas.getChildAt(0)));
        assertEquals(Color.parseColor("#CCCCCC"), cor(abas.getChildAt(1)));
        assertTrue(((LinearLayout) main.findViewById(R.id.bannerMain)).getChildAt(0) instanceof AdView);

        abas.getChildTabViewAt(1).performClick();
        assertEquals(Color.parseColor("#CCCCCC"), cor(abas.getChildAt(0)));
        assertEquals(Color.parseColor("#2A6ABA"), cor(abas.getChildAt(1)));
    }

    @Test
    public void cadaBotaoAbreGerarComSuaModalidade() {
        MainActivity main = Telas.iniciar();
        ViewGroup botoes = main.findViewById(R.id.tab1);
        String[] tags = {"megasena", "timemania", "quina", "lotomania", "duplasena", "lotofacil"};
        // The tab must hold exactly these six buttons, so a button added without an entry here
        // fails the count.
        assertEquals(tags.length, botoes.getChildCount());
        for (String tag : tags) {
            // seguir consumes the Intent started by this click before the next click. As a result,
            // each Gerar built must match the button just clicked.
            botoes.findViewWithTag(tag).performClick();
            Gerar gerar = Telas.seguir(main, Gerar.class);
            assertEquals(tag, gerar.modalidadeAtual);
        }
    }
}
