/*
 * Checks GeradorDeJogos without Android. Each game string it produces is parsed back into integers
 * and checked against the count and range that its game type requires. A second test checks that
 * an unknown type yields blank games instead of failing.
 */
package com.privotro.geradordaloteria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class GeradorDeJogosTest {

    /** Reads a game back from its " 3, 7, 12 " form. */
    static List<Integer> numeros(String jogo) {
        List<Integer> numeros = new ArrayList<Integer>();
        // Trimming first drops the surrounding spaces, so " 3, 7, 12 " splits on ", " into exactly
        // "3", "7" and "12". A blank game gives one empty piece, and parseInt throws on it.
        for (String numero : jogo.trim().split(", ")) {
            numeros.add(Integer.parseInt(numero));
        }
        return numeros;
    }

    /** Asserts that the game has {@code quantos} distinct numbers in 1..maximo, in ascending order. */
    static void conferir(String jogo, int quantos, int maximo) {
        List<Integer> numeros = numeros(jogo);
        assertEquals(jogo, quantos, numeros.size());
        for (int i = 0; i < numeros.size(); i++) {
            assertTrue(jogo, numeros.get(i) >= 1 && numeros.get(i) <= maximo);
            // Requiring each number to exceed the one before checks ascending order and
            // distinctness in one step; for example, 3, 7, 7 fails at the second 7.
            assertTrue(jogo, i == 0 || numeros.get(i) > numeros.get(i - 1));
        }
    }

    @Test
    public void cadaModalidadeTemSuaQuantidadeEFaixa() {
        // Each row holds the type, the numbers per game and the highest number, in the order the
        // casts below expect.
        Object[][] regras = {{"duplasena", 6, 50}, {"lotofacil", 15, 25}, {"lotomania", 50, 100},
                {"megasena", 6, 60}, {"quina", 5, 80}, {"timemania", 10, 80}};
        for (Object[] regra : regras) {
            ArrayList<String> jogos = new GeradorDeJogos(20, (String) regra[0]).getArrayList();
            assertEquals(20, jogos.size());
            for (String jogo : jogos) {
                conferir(jogo, (Integer) regra[1], (Integer) regra[2]);
            }
        }
    }

    @Test
    public void modalidadeDesconhecidaDaJogosVazios() {
        ArrayList<String> jogos = new GeradorDeJogos(2, "bingo").getArrayList();
        assertEquals(2, jogos.size());
        // Only the first game is checked, and trim lets a game made only of spaces pass.
        assertEquals("", jogos.get(0).trim());
    }
}
