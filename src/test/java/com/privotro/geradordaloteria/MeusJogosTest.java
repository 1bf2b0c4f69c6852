/*
 * Checks the Meus Jogos tab. Rows inserted straight into the "meusjogos" database through
 * QueryDeJogos must appear in an ExpandableListView, grouped by game type and newest first. Each
 * row has an "Abrir" control that opens AbrirJogo for that entry. AbrirJogo shows the name, date,
 * image and games. It deletes the entry only when its confirmation dialog is accepted with the
 * positive button, and then returns to MainActivity.
 */
package com.privotro.geradordaloteria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.privotro.geradordaloteria.db.QueryDeJogos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeusJogosTest {

    /**
     * Writes a row with the column names the app reads back. This skips the screens, so each test
     * can set exact names and dates.
     */
    static void salvar(Context context, String nome, String jogos, String tipo, String data) {
        ContentValues values = new ContentValues();
        values.put("nome", nome);
        values.put("jogos", jogos);
        values.put("tipo", tipo);
        values.put("data", data);
        // The hour is fixed because no test here asserts it.
        values.put("hora", "10:5");
        new QueryDeJogos(context.openOrCreateDatabase("meusjogos", Context.MODE_PRIVATE, null)).inserirDb(values);
    }

    /**
     * Clicks the second tab, then looks up the expandable list inside the activity.
     */
    private static ExpandableListView meusJogos(MainActivity main) {
        main.tabhost.getTabWidget().getChildTabViewAt(1).performClick();
        return main.findViewById(R.id.salvos_ListaModalidades);
    }

    private static View filho(ExpandableListView lista, int grupo, int filho) {
        // Child views are built straight from the adapter, with no view to reuse, instead of
        // expanding the group on screen.
        return lista.getExpandableListAdapter().getChildView(grupo, filho, false, null, lista);
    }

    private static String rotulo(ExpandableListView lista, int grupo, int filho) {
        View linha = filho(lista, grupo, filho);
        // A saved-game row is a ViewGroup whose first child is labelled Abrir and whose second
        // child shows "name - date".
        assertEquals("Abrir", ((TextView) ((ViewGroup) linha).getChildAt(0)).getText().toString());
        return ((TextView) ((ViewGroup) linha).getChildAt(1)).getText().toString();
    }

    private static AbrirJogo abrirPrimeiroMegasena() {
        MainActivity main = Telas.iniciar();
        // Two games joined by " - " in one stored string, so AbrirJogo is expected to list two
        // rows.
        salvar(main, "Sorte", " 1, 2, 3, 4, 5, 6 - 7, 8, 9, 10, 11, 12 ", "megasena", "1/2/2026");
        ((ViewGroup) filho(meusJogos(main), 0, 0)).getChildAt(0).performClick();
        return Telas.seguir(main, AbrirJogo.class);
    }

    @Test
    public void abaMeusJogosListaPorModalidadeDoMaisNovo() {
        MainActivity main = Telas.iniciar();
        salvar(main, "Antigo", " 1, 2, 3, 4, 5, 6 ", "megasena", "1/2/2026");
        salvar(main, "Novo", " 7, 8, 9, 10, 11, 12 ", "megasena", "3/4/2026");
        salvar(main, "Cinco", " 1, 2, 3, 4, 5 ", "quina", "5/6/2026");
        ExpandableListView lista = meusJogos(main);
        ExpandableListAdapter grupos = lista.getExpandableListAdapter();

        // Six groups appear, one per game type, even when a type has nothing saved.
        assertEquals(6, grupos.getGroupCount());
        assertEquals("   Mega Sena", grupos.getGroup(0));
        assertEquals(2, grupos.getChildrenCount(0));
        // "Novo" was inserted after "Antigo" and is listed first, matching the newest-first order
        // QueryDeJogos returns.
        assertEquals("Novo - 3/4/2026", rotulo(lista, 0, 0));
        assertEquals("Antigo - 1/2/2026", rotulo(lista, 0, 1));
        assertEquals("   Quina", grupos.getGroup(2));
        assertEquals("Cinco - 5/6/2026", rotulo(lista, 2, 0));
        // Group 1 has nothing saved yet still reports one child: a plain TextView placeholder with
        // no Abrir control.
        assertEquals(1, grupos.getChildrenCount(1));
        assertEquals("Nenhum jogo salvo", ((TextView) filho(lista, 1, 0)).getText().toString());
    }

    @Test
    public void abrirMostraOJogoSalvo() {
        AbrirJogo abrir = abrirPrimeiroMegasena();
        assertEquals("Sorte - 1/2/2026", ((TextView) abrir.findViewById(R.id.nomeDoJogo)).getText().toString());
        assertNotNull(((ImageView) abrir.findViewById(R.id.modalidade_imagem)).getDrawable());
        // The stored string holds two games separated by " - ", which gives two list rows.
        assertEquals(2, ((ListView) abrir.findViewById(R.id.listaDoJogo)).getCount());

        Telas.tocar(abrir, "Voltar");
        assertTrue(abrir.isFinishing());
    }

    @Test
    public void excluirApagaSoAoConfirmar() {
        AbrirJogo abrir = abrirPrimeiroMegasena();
        Telas.tocar(abrir, "Excluir");
        // The neutral button backs out, so the row must still be there.
        Telas.tocarNoDialogo(AlertDialog.BUTTON_NEUTRAL);
        assertEquals(1, JogosGeradosTest.salvos(abrir).size());

        Telas.tocar(abrir, "Excluir");
        Telas.tocarNoDialogo(AlertDialog.BUTTON_POSITIVE);
        // A confirmed delete must start MainActivity. The Mega Sena group then shows only the
        // placeholder.
        MainActivity main = Telas.seguir(abrir, MainActivity.class);
        assertEquals("Nenhum jogo salvo", ((TextView) filho(meusJogos(main), 0, 0)).getText().toString());
    }
}
