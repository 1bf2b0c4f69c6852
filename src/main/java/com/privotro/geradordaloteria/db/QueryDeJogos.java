package com.privotro.geradordaloteria.db;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * Wraps a SQLiteDatabase handed in by the caller; the constructor makes sure the table meusjogos
 * exists before any query runs.
 */
public class QueryDeJogos extends Activity{
	
	/**
	 * Classe de banco de dados
	 */

	final String CREATE_TABLE_MEUSJOGOS = "CREATE TABLE IF NOT EXISTS meusjogos(id INTEGER PRIMARY KEY AUTOINCREMENT,nome TEXT,jogos TEXT,tipo TEXT,data TEXT,hora TEXT)"; 
	String[] tags = new String[]{"megasena","timemania","quina","lotomania","duplasena","lotofacil"};
	SQLiteDatabase db;
	Cursor cursor;
	
	public QueryDeJogos (SQLiteDatabase db){
		this.db = db;
		setDb();
	}
	
	/**
	 * cria a tabela meusjogos se ela nao existir
	 */
	private void setDb(){
		db.execSQL(CREATE_TABLE_MEUSJOGOS);
	}
	
	public ArrayList<String> getArrayList(){
		String[] colunas = new String[]{"id","nome","jogos","tipo","data","hora"};
		// Newest rows come first because of id DESC, so the order of the list matches the order of
		// saving.
		cursor = db.query("meusjogos", colunas, null, null, null, null, "id DESC");
		cursor.moveToFirst();	
		ArrayList<String> retorno = new ArrayList<String>();
		for (int i=0;i<cursor.getCount();i++){	
			String id = cursor.getString(0);
			String nome = cursor.getString(1);
			String jogos = cursor.getString(2);
			String tipo = cursor.getString(3);
			String data = cursor.getString(4);
			String hora = cursor.getString(5);
			// Each row becomes one string with its fields joined by ">"; a name or game text that
			// contains ">" will shift the fields that MeuAdapter reads by position.
			retorno.add(id+">"+nome+">"+jogos+">"+tipo+">"+data+">"+hora);
			cursor.moveToNext();
		}
		cursor.close();
		// Closes the database, so after this call the same instance can no longer insert, delete
		// or query.
		db.close();
		return retorno;
	}
	/**
	 * Faz a query de insercao de dados no banco de dados
	 * @param values ContentValues com os dados a serem inseridos
	 */
	public void inserirDb(ContentValues values){
		db.insert("meusjogos", null, values);
	}	
	
	public void excluirDb(String id){
		// Deletes the row with this id; an id that matches no row changes nothing.
		db.delete("meusjogos", "id=?", new String[]{id});
		
	}
}
