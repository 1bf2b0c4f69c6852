/*
 * Groups saved lottery games under six fixed lottery headings for an expandable list. The
 * constructor receives each saved game as one ">"-joined string (id, nome, jogos, tipo, data,
 * hora). getJogos splits these strings and files each game under its lottery type, once per group,
 * into listafilho. The list then reads group headings from listaPai and child rows from
 * listafilho. Each real child row gets an "Abrir" view that starts AbrirJogo with the game's
 * fields as extras.
 */
package com.privotro.geradordaloteria.listas;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privotro.geradordaloteria.AbrirJogo;

import java.util.ArrayList;
import java.util.Arrays;

@SuppressLint("NewApi")
public class MeuAdapter extends BaseExpandableListAdapter {

	/**
	 * CLasse para definim as configuracoes do adapter da expandlistview
	 * String[][][] listafilho = jogos salvos
	 * String[] tags = tags do db
	 * 
	 */
	
	
	Context context;
	/**
	 * Indexed as [group][child][field], where field 0 is the id, 1 is the label "nome - data", 2
	 * is jogos and 3 is tipo.
	 */
	String[][][] listafilho;
	ArrayList<String> jogosSalvos;
	String[] tags = new String[]{"megasena","timemania","quina","lotomania","duplasena","lotofacil"};
	String[] listaPai = {"   Mega Sena","   Time mania","   Quina","   Lotomania","   Dupla sena","   Lotof\u00e1cil"};

	public MeuAdapter(Context context, ArrayList<String> jogosSalvos) {
		this.context = context;
		this.jogosSalvos = jogosSalvos;
		// The order of these calls must match listaPai so that each heading shows its own games.
		// This runs only once, so later changes to jogosSalvos do not show.
		listafilho = new String[][][]{getJogos("megasena"),getJogos("timemania"),getJogos("quina"),getJogos("lotomania"),getJogos("duplasena"),getJogos("lotofacil")};
		
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return listafilho[groupPosition][childPosition];
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		// Fresh views are built on every call, and convertView is never reused.
		CheckBox checkbox = new CheckBox(context);
		checkbox.setText(listafilho[groupPosition][childPosition][1]);
		checkbox.setTextSize(15);
		TextView textAbrir = new TextView(context);
		textAbrir.setText("Abrir");
		textAbrir.setTextColor(Color.WHITE);
		textAbrir.setTextSize(15);
		textAbrir.setBackgroundColor(Color.parseColor("#2A6ABA"));
		textAbrir.setPadding(5, 5, 5, 5);
		/**
		 * Define a tag do textview com o id do jogo salvo
		 */
		textAbrir.setTag(listafilho[groupPosition][childPosition][0]);
		// These are copied into final locals so the anonymous click listener can read them.
		final String idJogo = listafilho[groupPosition][childPosition][0];
		final String nomeJogo = listafilho[groupPosition][childPosition][1];
		final String jogosJogo = listafilho[groupPosition][childPosition][2];
		final String tipoJogo = listafilho[groupPosition][childPosition][3];
		textAbrir.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				/**
				 * Abre o jogo salvo em outra activity
				 */
				Intent abrirJogo = new Intent(context, AbrirJogo.class);
				abrirJogo.putExtra("idJogo", idJogo);
				abrirJogo.putExtra("nomeJogo", nomeJogo);
				abrirJogo.putExtra("jogosJogo", jogosJogo);
				abrirJogo.putExtra("tipoJogo", tipoJogo);
				context.startActivity(abrirJogo);
			}
		});
		TextView retorno = new TextView(context);
		retorno.setText(listafilho[groupPosition][childPosition][1]);
		retorno.setPadding(20,5, 0, 5);
		retorno.setTextSize(15);
		LinearLayout lay = new LinearLayout(context);
		lay.setOrientation(LinearLayout.HORIZONTAL);
		lay.addView(textAbrir);
		lay.addView(checkbox);
		// The placeholder row from getJogos uses this same literal, so for it this check is false
		// and only the plain label view is returned.
		if (listafilho[groupPosition][childPosition][1] != "Nenhum jogo salvo"){
			return lay;
		}
		return retorno;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// This is never zero, because an empty group holds one placeholder row.
		return listafilho[groupPosition].length;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return listaPai[groupPosition];
	}

	@Override
	public int getGroupCount() {
		return listaPai.length;
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are just positions, which is why hasStableIds returns false.
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		TextView textview = new TextView(context);
		textview.setText(listaPai[groupPosition]);
		textview.setPadding(15, 5, 0, 5);
		textview.setTextSize(20);
		return textview;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Rows are not selectable, so a click only works through the "Abrir" view's own listener.
		return false;
	}
	
	private String[][] getJogos(String tag){
		// The array is sized for the case where every saved game matches the tag, and it is
		// trimmed below.
		String[][] retorno = new String[jogosSalvos.size()][4];
		int cont = 0;
		for (int i=0;i<jogosSalvos.size();i++){
			// For example, "7>Jogo A>01 02>quina>D>H" splits into six parts and matches the tag
			// "quina", giving the label "Jogo A - D". A record with fewer than four fields throws
			// here.
			String[] spl = jogosSalvos.get(i).split(">");
			if (spl[3].equals(tag)){
		/**
		 * Retorna separadamente o id o nome o jogo e o tipo do jogo selecionados
		 * em um array
		 */
				retorno[cont][0] = spl[0];
				retorno[cont][1] = spl[1] + " - " + spl[4];
				retorno[cont][2] = spl[2];
				retorno[cont][3] = spl[3];
				cont++;
			}
		}
		if (cont == 0){
			// The empty id marks a row that stands for no saved game.
			retorno = new String[][]{{"","Nenhum jogo salvo","",""}};
		} else {
			// descarta as posicoes que sobraram sem jogo
			retorno = Arrays.copyOf(retorno, cont);
		}
		return retorno;
	}
	


}
