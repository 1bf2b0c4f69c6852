/*
 * Builds the requested number of random games for one modality. The constructor fixes the number
 * range and how many numbers each game has from the modality tag. Each getArrayList call runs
 * gerarNovo afresh, so repeated calls return different games, each a sorted set of distinct
 * numbers rendered as text.
 */
package com.privotro.geradordaloteria;

import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class GeradorDeJogos {

    ArrayAdapter<String> adapter;
    ArrayList<String> list;

    String modJogos;
    int qtdJogos, numerosMaxDoJogo,numerosPorJogo;


    /**
     * setNumerosPorJogo must run here because gerarNovo reads both limits. An unknown tag leaves
     * them at 0, so each game draws nothing and comes out as "  ".
     */
    public GeradorDeJogos(int qtdJogos, String modJogos) {
        this.qtdJogos = qtdJogos;
        this.modJogos = modJogos;
        setNumerosPorJogo();
    }

    public ArrayList<String> getArrayList() {

        return gerarNovo();
    }

    private ArrayList<String> gerarNovo() {

        ArrayList<String> retorno = new ArrayList<String>();
        String jogoAux;
        ArrayList<Integer> jogoAtual = new ArrayList<Integer>();
        Random novoNumero = new Random();
        int numeroSorteado;


        for (int i = 0; i < qtdJogos; i++) {
            jogoAtual.clear();
            // Keeps drawing until numerosPorJogo distinct values are collected, throwing repeats
            // away. Values fall in 1..numerosMaxDoJogo because nextInt's bound is exclusive and 1
            // is added.
            for (int x=0;  x<numerosPorJogo; x++) {
                Boolean validade = false;
                while (!validade) {
                    numeroSorteado = novoNumero.nextInt(numerosMaxDoJogo) + 1;
                    if (!jogoAtual.contains(numeroSorteado)) {
                        jogoAtual.add(numeroSorteado  );
                        validade = true;
                    }
                }
            }
            Collections.sort(jogoAtual);
            // ArrayList.toString gives "[3, 17, 42]"; swapping the brackets for spaces gives " 3,
            // 17, 42 ", the row text that is shown and later joined with "-".
            jogoAux = jogoAtual.toString().replace("[", " ").replace("]", " ");
            retorno.add(jogoAux);
        }
        return retorno;
    }

    /**
     * Example: "megasena" gives 6 distinct numbers drawn from 1..60; "lotofacil" gives 15 from
     * 1..25.
     */
    public void setNumerosPorJogo(){
        if(modJogos.equals("duplasena")){
            numerosMaxDoJogo = 50;
            numerosPorJogo = 6;
        }else if(modJogos.equals("lotofacil")){
            numerosMaxDoJogo = 25;
            numerosPorJogo = 15;

        }else if(modJogos.equals("lotomania")){
            numerosMaxDoJogo = 100;
            numerosPorJogo = 50;

        }else if(modJogos.equals("megasena")){
            numerosMaxDoJogo = 60;
            numerosPorJogo = 6;

        }else if(modJogos.equals("quina")) {
            numerosMaxDoJogo = 80;
            numerosPorJogo = 5;


        }else if(modJogos.equals("timemania")){
            numerosMaxDoJogo = 80;
            numerosPorJogo = 10;

        }


    }
}
