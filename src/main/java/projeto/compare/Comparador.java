/*
 * Decides whether two queries return the same data regardless of row and column order, and reports
 * the outcome as a numeric code. comparaConsultas runs both queries through the connection and
 * scores every row pair by shared values. Hungaro then picks the row pairing with the highest
 * total score, and verificaSolucao tests each chosen pair against the cut-off req. The subset and
 * ordering flags only ever move one way during a run, so iniciaFlags must come first on every
 * call.
 */
package projeto.compare;

import java.util.ArrayList;

import projeto.db.connection.ConexaoBD;

public class Comparador{
	private ConexaoBD con;
	private boolean subconjunto;
	private int tipoSub;
	private boolean ordemLinhasIguais;
	private boolean ordemColunasIguais;
	private double req;
	
	public Comparador(ConexaoBD con) {
		this.con=con;
		iniciaFlags();
	}
	
	private void iniciaFlags() {
		subconjunto=false;
		ordemLinhasIguais=true;
		ordemColunasIguais=true;
	}
	
	//index jaccard = num elem comum entre A e B/tam total dos conjuntos
	private double indexJaccard(int similares,int tam1,int tam2) {
		// Matched values act as the intersection: 2 matches between rows of 3 and 4 values give
		// 2/(3+4-2)=0.4.
		return ((double)similares/(tam1+tam2-similares));
	}
	
	//Recebe o tamanho das listas e retorna o minimo da razão de semelhança
	private double determinaCorte(int linhas1,int linhas2) {
		// Treating the narrower row as fully matched gives narrower/wider: 3 and 4 columns give
		// 0.75, while equal widths give 1.0, which demands that every value match.
		int similares=(linhas1<=linhas2)? linhas1 : linhas2;
		return indexJaccard(similares, linhas1, linhas2);
	}	
	
	private double compararConteudoLinhas(ArrayList<Object> l1,ArrayList<Object> l2) { 
		int semelhanca = 0;
	
	    for(int j=0 ; j < l1.size(); j++){
	        for(int k=0; k < l2.size();k++){
	            // Each value of l1 counts once, on its first equal in l2, but one l2 value may
	            // serve several l1 values.
	            if(CompTipos.comparaConteudo(l1.get(j), l2.get(k))){
	            	//pode ser util inicializar uma matriz com essa resposta, pode ser usado no algoritmo Hungaro
	                semelhanca++;
	                break;
	            }

	        }   
	    }
	    // One pair of rows of different widths with a side fully matched marks a column-level
	    // subset for the whole run.
	    if((semelhanca == l1.size() || semelhanca == l2.size()) && l1.size()!=l2.size()) {
	    	subconjunto=true;
	    	tipoSub=(l1.size()<l2.size())? -1:-2;//Se eh subconjunto, -1 significa que a consultaBD 1 eh menor e -2, a consultaBD 2
	    }
	    
	    return indexJaccard(semelhanca, l1.size(), l2.size());
	}
	
	private ArrayList<ArrayList<Double>> geraMatrizDeScores(ArrayList<ArrayList<Object>> consultaBD1, ArrayList<ArrayList<Object>> consultaBD2) {
		ArrayList<ArrayList<Double>> matriz = new ArrayList<ArrayList<Double>>();
		
		if(consultaBD1==null || consultaBD2==null || consultaBD1.isEmpty() || consultaBD2.isEmpty())
			return matriz;
		
		// The cut-off comes from the first row of each result.
		req=determinaCorte(consultaBD1.get(0).size(),consultaBD2.get(0).size());
		
		
	    for(ArrayList<Object> l1:consultaBD1) {
	    	
			ArrayList<Double> linhaMatriz = new ArrayList<Double>();
	        for(ArrayList<Object> l2:consultaBD2) {
	        	Double resultado = compararConteudoLinhas(l1, l2);
	        	linhaMatriz.add(resultado);
	        }
	        matriz.add(linhaMatriz);
	    }
	        
	    // Different row counts mark a row-level subset only when no column-level subset was
	    // already found.
	    if(consultaBD1.size()!=consultaBD2.size() && !subconjunto) {
    		subconjunto=true;
    		tipoSub=(consultaBD1.size()<consultaBD2.size())? 1:2; //Se eh subconjunto, 1 significa que a consultaBD 1 eh menor e 2, a consultaBD 2
    	}

		return matriz;
	}
	
	
	private ArrayList<ArrayList<Double>> geraMatrizDeScoresColunas(ArrayList<Object> l1, ArrayList<Object> l2) {
		ArrayList<ArrayList<Double>> matriz = new ArrayList<ArrayList<Double>>();
	    for(Object o1:l1) {
	    	
			ArrayList<Double> linhaMatriz = new ArrayList<Double>();
	        for(Object o2:l2) {
	        	Double resultado = (CompTipos.comparaConteudo(o1,o2))? 1.:0.;
	        	linhaMatriz.add(resultado);
	        }
	        matriz.add(linhaMatriz);
	    }
	
		return matriz;
	}
	
	private String resolveMatrizDeScores(ArrayList<ArrayList<Double>> scores,ArrayList<ArrayList<Object>> consultaBD1, ArrayList<ArrayList<Object>> consultaBD2) {
		
		Hungaro hungaro = new Hungaro(scores);
		
		// Negated so that the cost-minimising assignment yields the largest total similarity.
		hungaro.inverteValores();
		int[][] solucao= hungaro.encontraMelhorSolucao();

		return retornaMensagem(verificaSolucao(scores,solucao,consultaBD1,consultaBD2));
	}
	
	private boolean verificaSolucao(ArrayList<ArrayList<Double>> scores, int[][] solucao,ArrayList<ArrayList<Object>> consultaBD1, ArrayList<ArrayList<Object>> consultaBD2) {
		boolean saida= true;
		boolean colunasChecadas=false;
		for(int i=0; i<solucao.length && saida;i++) {
			// Pairs that land in the zero padding Hungaro adds to a rectangular matrix are
			// skipped.
			if(solucao[i][0]<scores.size() && solucao[i][1]<scores.get(0).size()) {
				if(!colunasChecadas) {
					// Column order is judged only on the first real pair.
					verificaOrdemColunas(consultaBD1.get(solucao[i][0]), consultaBD2.get(solucao[i][1]));
					colunasChecadas=true;
				}
				// The loop stops at the first pair below the cut-off, so later pairs no longer
				// touch the row-order flag.
				if(scores.get(solucao[i][0]).get(solucao[i][1])<req)
					saida=false;
				if(solucao[i][0]!=solucao[i][1])
					ordemLinhasIguais=false;
			}
		}
		
		return saida;
	}
	
	private void verificaOrdemColunas(ArrayList<Object> l1, ArrayList<Object> l2) {
		ArrayList<ArrayList<Double>> scores= geraMatrizDeScoresColunas(l1,l2);
		Hungaro hungaro = new Hungaro(scores);
		
		hungaro.inverteValores();
		int[][] solucao= hungaro.encontraMelhorSolucao();
		
		for(int j=0;j<solucao.length;j++)
			if(solucao[j][0]!=solucao[j][1]) {
				ordemColunasIguais=false;
				break;
			}
		
	}
	
	
	
	private String retornaMensagem(boolean certo) {
//TODO trocar numero para mensagem
		if(!certo)
			return "7";
		
		// 1 means both orders are kept and 4 means both changed; 2 means only rows moved and 3
		// means only columns; 5 is a column-level subset, 6 a row-level subset and 7 not
		// equivalent.
		if(!subconjunto)
			if(ordemLinhasIguais==ordemColunasIguais)
				if(ordemLinhasIguais)
					return "1";
				else
					return "4";
			else if(ordemColunasIguais)
				return "2";
			else
				return "3";
		else if(tipoSub<0)
			return "5";
		else
			return "6";
	}
	
	
	public String comparaConsultas(String consultaBD1, String consultaBD2) {
		// Clears the flags a previous call may have left set.
		iniciaFlags();
		ArrayList<ArrayList<Object>> c1 = con.consultaBanco(consultaBD1);
		ArrayList<ArrayList<Object>> c2 = con.consultaBanco(consultaBD2);
		
		ArrayList<ArrayList<Double>> scores = geraMatrizDeScores(c1, c2);
		
		// Empty when a query result is null or has no rows.
		if(scores.isEmpty()) {
			//CASO SEJAM VAZIAS
			return null;
		}else {	
			return resolveMatrizDeScores(scores, c1, c2);
		}
			
	}
	

	
}
