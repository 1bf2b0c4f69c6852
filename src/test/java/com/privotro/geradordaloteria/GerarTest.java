/*
 * Drives the Gerar screen under Robolectric, reaching it as a user would by tapping a game-type
 * button on the main screen's first tab. It checks the image, count, per-game price and total
 * shown for each type. It also checks that the seek bar changes the count and total, and that an
 * unknown type or the Voltar button lead back to MainActivity.
 */
package com.privotro.geradordaloteria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "pt-rBR")
public class GerarTest {

    /**
     * The tag must match a button inside tab1, or findViewWithTag returns null and the click
     * throws. Telas.seguir then asserts that the started Intent targets Gerar before building it.
     * JogosGeradosTest reuses this helper.
     */
    static Gerar escolher(String tag) {
        MainActivity main = Telas.iniciar();
        main.findViewById(R.id.tab1).findViewWithTag(tag).performClick();
        return Telas.seguir(main, Gerar.class);
    }

    private static String texto(Gerar gerar, int id) {
        return ((TextView) gerar.findViewById(id)).getText().toString();
    }

    @Test
    public void mostraOPrecoDeCadaModalidadeEOTotalDaBarra() {
        // With one game selected, the per-game price and the total must show the same string.
        String[][] precos = {{"duplasena", "R$ 1,00"}, {"lotofacil", "R$ 1,25"}, {"lotomania", "R$ 1,50"},
                {"megasena", "R$ 2,00"}, {"quina", "R$ 0,75"}, {"timemania", "R$ 2,00"}};
        for (String[] preco : precos) {
            Gerar gerar = escolher(preco[0]);
            assertNotNull(((ImageView) gerar.findViewById(R.id.modalidade_imagem)).getDrawable());
            assertEquals("1", texto(gerar, R.id.modalidade_quantidade));
            assertEquals(preco[1], texto(gerar, R.id.modalidade_valor_jogo));
            assertEquals(preco[1], texto(gerar, R.id.modalidade_valor_total));
        }

        Gerar quina = escolher("quina");
        ((SeekBar) quina.findViewById(R.id.modalidade_seekbar)).setProgress(3);
        assertEquals("4", texto(quina, R.id.modalidade_quantidade));
        assertEquals("R$ 3,00", texto(quina, R.id.modalidade_valor_total));
    }

    @Test
    public void modalidadeDesconhecidaEVoltarLevamAoMenu() {
        // Built directly with an Intent carrying an unknown "modalidade" extra, since no menu
        // button has this tag. The screen must start MainActivity at once.
        Gerar desconhecida = Robolectric.buildActivity(Gerar.class,
                new Intent().putExtra("modalidade", "bingo")).setup().get();
        assertEquals(MainActivity.class.getName(),
                shadowOf(desconhecida).getNextStartedActivity().getComponent().getClassName());

        Gerar gerar = escolher("megasena");
        Telas.tocar(gerar, "Voltar");
        // seguir asserts that tapping Voltar started MainActivity.
        Telas.seguir(gerar, MainActivity.class);
    }
}
