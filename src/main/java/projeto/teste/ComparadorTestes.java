package projeto.teste;

import java.util.ArrayList;

import projeto.db.connection.ConexaoBD;

public class ComparadorTestes {

	public ConexaoBD con;
	
	public ComparadorTestes(ConexaoBD con){
		this.con = con;
	}
	
	//Retorna 1 quando o primeiro tamanho é menor que o segundo, -1 quando é maior, e 0 quando são iguais.
	private int checaSubconjuntos(int tamanho1, int tamanho2){
		if(tamanho1 == tamanho2) return 0;
		else{
			if(tamanho1 < tamanho2) return 1;
			else return -1;
		}
	}
	
	//Retorna um código numérico para o resultado da comparação (0 = não equivalentes, 1 = equivalentes)
	private int geraResultado(int fIgual, int fLinha, int fColuna, int fSubconjunto){
		// Codes follow Comparador2's messages: 2 means rows and columns are shuffled, 3 only rows,
		// 4 only columns, 5 the first result is smaller, 6 the first is larger.
		if(fIgual == 0) return 0;
		else{
			if(fSubconjunto == 0){
				if(fLinha == fColuna){
					if(fLinha == 0) return 1;
					else return 2;
				}
				else{
					if(fLinha == 1) return 3;
					else return 4;
				}
			}
			else{
				if(fSubconjunto > 0) return 5;
				else return 6;
			}
	
		}
	}
	
	/**
	 * Same scoring as in Comparador2, but cells of linha1 must not be null, since equals is called
	 * on them.
	 */
	private int comparaConteudoDasLinhas(ArrayList <String> linha1, ArrayList <String> linha2){
		int saida = 1;
		int ocorrencias = 0;
		for(int i = 0; i < linha1.size(); i++){
			for(int j = 0; j < linha2.size(); j++){
				if(linha1.get(i).equals(linha2.get(j))){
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
	
	//Retorna o código de geraResultado para a comparação entre as duas matrizes,
	//ou 0 se a segunda for nula.
	public int comparaLinhas(ArrayList <ArrayList <String>> matriz1, ArrayList <ArrayList <String>> matriz2){
		// matriz1 must not be null, because only matriz2 is checked.
		if(matriz2 == null) return 0;
		int ordemLinhas = 0,ordemColunas = 0, subconjunto = 0;
		int ocorrencias = 0;
		for(int i = 0; i < matriz1.size(); i++){
			for(int j = 0; j < matriz2.size(); j++){
				int temp = comparaConteudoDasLinhas(matriz1.get(i), matriz2.get(j));
				//Se a linha do conteúdo existe no conjunto da outra linha (mesmo que quebrada em diferentes colunas)
				if(temp > 0){
					// Only the first matching pair's column counts set the subset direction. Equal
					// widths fall back to the row counts below.
					if(subconjunto == 0){
						subconjunto = checaSubconjuntos(matriz1.get(i).size(), matriz2.get(j).size());
					}
					//Se a linha é equivalente e possui pelo menos uma quebra de coluna, marca a flag
					if(temp > 1 && ordemColunas == 0){ 
						ordemColunas++; //Zerado por padrão, basta somar 1
					}
					//Se a linha satisfaz a condição de coluna equivalente e i != j, então é quebra de linha
					if(i != j && ordemLinhas == 0){
						ordemLinhas++;
					}
					ocorrencias++;
					break; //Se achei uma correspondência da linha, não preciso procurar mais, vai pra próxima.
				}
			}
		}
		if(ocorrencias == 0) return geraResultado(0,0,0,0); //Não existe nenhuma linha que correspondeu, não são equivalentes.
		// A row of matriz2 may match several rows of matriz1, so duplicate rows can reach this
		// count.
		if(ocorrencias == matriz1.size() || ocorrencias == matriz2.size()){ //Número de linhas correspondidas é igual ao tamanho de uma das consultas.
			if(subconjunto == 0) return geraResultado(1, ordemLinhas, ordemColunas,checaSubconjuntos(matriz1.size(),matriz2.size()));
			else return geraResultado(1, ordemLinhas, ordemColunas,subconjunto);
		} 
		else return geraResultado(0,0,0,0); //Número de linhas correspondidas não satisfaz nenhuma condição, não são equivalentes.
	}
	
}
