package projeto.teste;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Objects;

import projeto.db.connection.ConexaoBD;

public class Comparador2 {

    private ConexaoBD con;
    
    public Comparador2(ConexaoBD con){
    	this.con = con;
    }
    
    //Retorna 1 quando o primeiro tamanho é menor que o segundo, -1 quando é maior, e 0 quando as proporções são iguais.
    private int checaSubconjuntos(int tamanho1, int tamanho2){
        if(tamanho1 == tamanho2) return 0;
        else{
            if(tamanho1 < tamanho2) return 1;
            else return -1;
        }
    }
    
    //Retorna a string final com o resultado a ser printado no console
    // Se fIgual é 1 e os demais parâmetros são 0, as consultas são iguais e de mesma ordem
    private String geraResultado(int fIgual, int fLinha, int fColuna, int fSubconjunto){
        // Flags come from comparaLinhas as 0 or 1. A positive fSubconjunto means the first query's
        // result is smaller, and that is reported as the second result being larger than expected.
        if(fIgual == 0) return "As consultas não são equivalentes...";
        else{
            if(fSubconjunto == 0){
                if(fLinha == fColuna){
	                if(fLinha == 0) return "As consultas são equivalentes!";
	                else return "As consultas são equivalentes, porém as linhas e colunas estão embaralhadas";
                }
                else{
                    // Here exactly one flag is set, and fLinha 1 means only the rows are out of
                    // order.
                    if(fLinha == 1) return "As consultas são equivalentes, porém as linhas estão em uma ordem diferente, experimente ordená-las de outra forma.";
                    else return "As consultas são equivalentes, porém as colunas estão em uma ordem diferente.";
                }
            }
            else{
            	if(fSubconjunto > 0) return "Seu resultado está parcialmente correto, porém é maior do que o esperado\nExperimente colocar/aumentar o filtro da sua consulta.";
            	else return "Seu resultado está parcialmente correto, porém é menor do que o esperado\nExperimente diminuir/retirar o filtro da sua consulta.";
            }
        	
        }
    }
    
    /**
     * Returns 0 when the rows don't match, 1 when every value of the shorter row sits at the same
     * index, and more than 1 when some sit elsewhere. Each value takes the first equal cell, so
     * ["a","b"] vs ["b","a"] gives 3, and ["a","b"] vs ["a","b","c"] gives 1.
     */
    private int comparaConteudoDasLinhas(ArrayList <String> linha1, ArrayList <String> linha2){
    	int saida = 1;
    	int ocorrencias = 0;
    	for(int i = 0; i < linha1.size(); i++){
    		for(int j = 0; j < linha2.size(); j++){
    			if(Objects.equals(linha1.get(i), linha2.get(j))){
    				ocorrencias ++;
    				//Se achei o elemento e o índice é diferente, quebra colunas.
    				if(j != i) saida++;
    				break;
    			}
    		}
    	}
    	//Se ocorrências foi 0, significa que não houve intersecção e o usuário mandou uma consulta errada.
    	if(ocorrencias == 0) return 0;
    	//Mesma linha, porém uma das entradas possui campos a mais.
    	if(ocorrencias == linha1.size() || ocorrencias == linha2.size()) return saida;
    	else return 0;
    }
    
	//Retorna a mensagem com o resultado da comparação entre as duas matrizes,
    //ou "Consulta inválida" se alguma delas for nula.
    private String comparaLinhas(ArrayList <ArrayList <String>> matriz1, ArrayList <ArrayList <String>> matriz2){
        if(matriz1 == null || matriz2 == null) return "Consulta inválida";
        int ordemLinhas = 0,ordemColunas = 0, subconjunto = 0;
        int ocorrencias = 0;
        // Each row of matriz1 takes the first matching row of matriz2. Rows of matriz2 are not
        // consumed, so one of them can match several rows of matriz1.
        for(int i = 0; i < matriz1.size(); i++){
            for(int j = 0; j < matriz2.size(); j++){
            	int temp = comparaConteudoDasLinhas(matriz1.get(i), matriz2.get(j));
            	//Se a linha do conteúdo existe no conjunto da outra linha (mesmo que quebrada em diferentes colunas)
                if(temp > 0){
                	// Only the first matching pair's column counts decide the subset direction.
                	if(subconjunto == 0){
                		subconjunto = checaSubconjuntos(matriz1.get(i).size(), matriz2.get(j).size());
                	}
                    ocorrencias++;
                	//Se a linha é equivalente e possui pelo menos uma quebra de coluna, marca a flag
                	if(temp > 1 && ordemColunas == 0){ 
                		ordemColunas++; //Zerado por padrão, basta somar 1
                	}
                	//Se a linha satisfaz a condição de coluna equivalente e i != j, então é quebra de linha
                	if(i != j && ordemLinhas == 0){
                		ordemLinhas++;
                	}
                    break; //Se achei uma correspondência da linha, não preciso procurar mais, vai pra próxima.
                }
            }
        }
        if(ocorrencias == 0) return geraResultado(0,0,0,0); //Não existe nenhuma linha que correspondeu, não são equivalentes.
        if(ocorrencias == matriz1.size() || ocorrencias == matriz2.size()){ //Número de linhas correspondidas é igual ao tamanho de uma das consultas.
        	// With equal column counts, the direction falls back to the row counts, so 3 rows
        	// against 5 gives 1.
        	if(subconjunto == 0) return geraResultado(1, ordemLinhas, ordemColunas,checaSubconjuntos(matriz1.size(),matriz2.size()));
        	else return geraResultado(1, ordemLinhas, ordemColunas,subconjunto);
        } 
        else return geraResultado(0,0,0,0); //Número de linhas correspondidas não satisfaz nenhuma condição, não são equivalentes.
    }
    
    /**
     * q1 is the expected query. A smaller q1 result is reported as q2 being larger than expected.
     */
    public String comparaConsultas(String q1, String q2){
    	return comparaLinhas(con.consultaBanco(con.getResultset(q1)), con.consultaBanco(con.getResultset(q2)));
    }
    
    public ResultSet retornaResultset(String q){
    	return con.getResultset(q);
    }
}
