/*
 * Exercises QueryDeJogos directly on the "meusjogos" database. It inserts three rows, deletes an
 * id that does not exist and then an existing one, and checks the listing after each step. It also
 * checks that reading the list closes the cursor.
 */
package com.privotro.geradordaloteria.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class QueryDeJogosTest {

    private static QueryDeJogos consulta() {
        return new QueryDeJogos(RuntimeEnvironment.getApplication()
                .openOrCreateDatabase("meusjogos", Context.MODE_PRIVATE, null));
    }

    @Test
    public void excluiSoOIdDadoEListaDoMaisNovo() {
        for (String nome : new String[]{"A", "B", "C"}) {
            ContentValues values = new ContentValues();
            values.put("nome", nome);
            values.put("tipo", "quina");
            // Each call opens a new QueryDeJogos on the same database. Only nome and tipo are set,
            // so the other columns read back as "null".
            consulta().inserirDb(values);
        }
        // An unknown id deletes nothing. The listing runs newest first, from id 3 down to 1.
        consulta().excluirDb("99");
        assertEquals(Arrays.asList("3>C>null>quina>null>null", "2>B>null>quina>null>null", "1>A>null>quina>null>null"),
                consulta().getArrayList());

        consulta().excluirDb("2");
        QueryDeJogos consulta = consulta();
        assertEquals(Arrays.asList("3>C>null>quina>null>null", "1>A>null>quina>null>null"), consulta.getArrayList());
        // getArrayList must close the cursor it read from.
        assertTrue(consulta.cursor.isClosed());
    }
}
