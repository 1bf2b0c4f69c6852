/*
 * Covers the JogosGerados screen, reached by generating games from Gerar. The list must show the
 * requested number of valid games. Tapping rows marks them for Filtrar to remove. Salvar writes
 * the listed games to the "meusjogos" database under a typed name. Saved rows are read back
 * through QueryDeJogos as '>'-separated strings. Dialog buttons are pressed with
 * Telas.tocarNoDialogo, which also runs pending main-looper work so the dialog's effects are
 * visible to the next assertion.
 */
package com.privotro.geradordaloteria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;

import com.privotro.geradordaloteria.db.QueryDeJogos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class JogosGeradosTest {

    /**
     * Seek bar progress is one less than the count, so quantos 3 sets progress 2. Gerar then
     * starts JogosGerados, which seguir checks and builds.
     */
    static JogosGerados gerar(String tag, int quantos) {
        Gerar gerar = GerarTest.escolher(tag);
        ((SeekBar) gerar.findViewById(R.id.modalidade_seekbar)).setProgress(quantos - 1);
        Telas.tocar(gerar, "Gerar");
        return Telas.seguir(gerar, JogosGerados.class);
    }

    private static ListView lista(JogosGerados gerados) {
        return gerados.findViewById(R.id.gerados_lista);
    }

    /**
     * Reads the title of the AlertDialog shown most recently, through its Robolectric shadow.
     */
    private static String titulo() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    /**
     * Opens the database under the same name the app saves to. MeusJogosTest also uses this to
     * count the rows left after a delete.
     */
    static ArrayList<String> salvos(Context context) {
        return new QueryDeJogos(context.openOrCreateDatabase("meusjogos", Context.MODE_PRIVATE, null)).getArrayList();
    }

    @Test
    public void listaOsJogosGeradosDaModalidade() {
        JogosGerados gerados = gerar("megasena", 3);
        ListView lista = lista(gerados);
        assertEquals(3, lista.getCount());
        for (int i = 0; i < 3; i++) {
            GeradorDeJogosTest.conferir((String) lista.getItemAtPosition(i), 6, 60);
        }
        assertNotNull(((ImageView) gerados.findViewById(R.id.gerados_modalidade)).getDrawable());

        Telas.tocar(gerados, "Menu");
        Telas.seguir(gerados, MainActivity.class);
        Telas.tocar(gerados, "Voltar");
        assertTrue(gerados.isFinishing());
    }

    @Test
    public void filtroRemoveOsMarcadosEAvisaQuandoNaoSobraNenhum() {
        JogosGerados gerados = gerar("quina", 3);
        ListView lista = lista(gerados);
        // Kept so that, after the first and last rows are filtered out, the survivor can be shown
        // to be the middle game.
        Object meio = lista.getItemAtPosition(1);
        // The view is null because only the position and id reach the list's item click listener.
        lista.performItemClick(null, 0, 0);
        lista.performItemClick(null, 2, 2);
        Telas.tocar(gerados, "Filtrar");
        assertEquals("Filtro", titulo());
        Telas.tocarNoDialogo(AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, lista.getCount());
        assertEquals(meio, lista.getItemAtPosition(0));

        // Marking the last remaining game and filtering empties the list. That must raise an
        // "Aviso" dialog whose positive button closes the screen.
        lista.performItemClick(null, 0, 0);
        Telas.tocar(gerados, "Filtrar");
        Telas.tocarNoDialogo(AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, lista.getCount());
        assertEquals("Aviso", titulo());
        Telas.tocarNoDialogo(AlertDialog.BUTTON_POSITIVE);
        assertTrue(gerados.isFinishing());
    }

    @Test
    public void salvarGuardaOsJogosListadosSobUmNome() {
        JogosGerados gerados = gerar("lotofacil", 2);
        ListView lista = lista(gerados);
        // The two listed games joined with "-" are what the saved jogos column must hold.
        String jogos = lista.getItemAtPosition(0) + "-" + lista.getItemAtPosition(1);
        Telas.tocar(gerados, "Salvar");
        AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Salvar jogo", shadowOf(dialogo).getTitle().toString());
        ((EditText) shadowOf(dialogo).getView()).setText("Sorte");
        Telas.tocarNoDialogo(AlertDialog.BUTTON_POSITIVE);

        ArrayList<String> salvos = salvos(gerados);
        assertEquals(1, salvos.size());
        // Each saved row reads id>nome>jogos>tipo>data>hora, so index 1 is the name, 2 the games
        // and 3 the type.
        String[] linha = salvos.get(0).split(">");
        assertEquals("Sorte", linha[1]);
        assertEquals(jogos, linha[2]);
        assertEquals("lotofacil", linha[3]);
        // Date and time come from the clock, so only their shape is checked. One- or two-digit
        // parts are allowed, so unpadded values such as 5/6/2026 or 10:5 pass.
        assertTrue(linha[4], linha[4].matches("\\d{1,2}/\\d{1,2}/\\d{4}"));
        assertTrue(linha[5], linha[5].matches("\\d{1,2}:\\d{1,2}"));
    }

    @Test
    public void nomeVazioNaoSalva() {
        JogosGerados gerados = gerar("quina", 1);
        Telas.tocar(gerados, "Salvar");
        // Confirming with the name field left empty must store no row.
        Telas.tocarNoDialogo(AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, salvos(gerados).size());
    }
}
