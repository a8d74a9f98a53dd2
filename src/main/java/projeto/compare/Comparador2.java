/*
 * Judges whether two queries return the same data regardless of row and column order, treating the
 * first as the expected answer and the second as the one under test, and describes the verdict in
 * a Portuguese sentence. Rows are scored pairwise by shared values, and a Hungarian assignment
 * pairs them. Each chosen pair must then reach a cut-off derived from the column counts. Subset
 * and ordering flags are filled in along the way and read last by retornaMensagem, so
 * comparaConsultas resets them before each run. retornaResultset hands a query straight to the
 * connection instead.
 */
package projeto.compare;

import java.sql.ResultSet;
import java.util.ArrayList;

import projeto.db.connection.ConexaoBD;

/**
 * Comparador que retorna mensagens descritivas do resultado da comparação.
 */

public class Comparador2{
	private ConexaoBD con;
	private boolean subconjunto;
	/**
	 * Negative when row widths differ (-1 when the first query's row is narrower, -2 when the
	 * second's is); positive when row counts differ (1 when the first query has fewer rows, 2 when
	 * the second does).
	 */
	private int tipoSub;
	private boolean ordemLinhasIguais;
	private boolean ordemColunasIguais;
	private double req;
	
	public Comparador2(ConexaoBD con) {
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
		// For example, 3 matches between two rows of 3 values give 3/(3+3-3)=1.0, and a single
		// match gives 1/5=0.2.
		return ((double)similares/(tam1+tam2-similares));
	}
	
	//Recebe o tamanho das listas e retorna o minimo da razão de semelhança
	private double determinaCorte(int linhas1,int linhas2) {
		// Assumes the narrower row is fully matched, so 2 and 5 columns give 2/(2+5-2)=0.4.
		int similares=(linhas1<=linhas2)? linhas1 : linhas2;
		return indexJaccard(similares, linhas1, linhas2);
	}	
	
	private double compararConteudoLinhas(ArrayList<Object> l1,ArrayList<Object> l2) { 
		int semelhanca = 0;
	
	    for(int j=0 ; j < l1.size(); j++){
	        for(int k=0; k < l2.size();k++){
	            if(CompTipos.comparaConteudo(l1.get(j), l2.get(k))){
	            	//pode ser util inicializar uma matriz com essa resposta, pode ser usado no algoritmo Hungaro
	                semelhanca++;
	                // Stops at the first equal, so a value of l1 scores once even when several
	                // values of l2 equal it.
	                break;
	            }
	        }   
	    }
	    // Set by a single row pair and never cleared during the run, so one fully contained
	    // narrower row is enough to report a subset.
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
		
		// Read from the first row of each result.
		req=determinaCorte(consultaBD1.get(0).size(),consultaBD2.get(0).size());
		
		
	    for(ArrayList<Object> l1:consultaBD1) {
	    	
			ArrayList<Double> linhaMatriz = new ArrayList<Double>();
	        for(ArrayList<Object> l2:consultaBD2) {
	        	Double resultado = compararConteudoLinhas(l1, l2);
	        	linhaMatriz.add(resultado);
	        }
	        matriz.add(linhaMatriz);
	    }
	        
	    // A width-based subset found earlier takes precedence over a difference in row counts.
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
		
		// Negation turns the search for the highest similarity into the minimisation the
		// assignment performs; padded zero cells stay zero.
		hungaro.inverteValores();
		int[][] solucao= hungaro.encontraMelhorSolucao();

		return retornaMensagem(verificaSolucao(scores,solucao,consultaBD1,consultaBD2));
	}
	
	private boolean verificaSolucao(ArrayList<ArrayList<Double>> scores, int[][] solucao,ArrayList<ArrayList<Object>> consultaBD1, ArrayList<ArrayList<Object>> consultaBD2) {
		boolean saida= true;
		boolean colunasChecadas=false;
		for(int i=0; i<solucao.length && saida;i++) {
			// Skips assignments into the padding added when the results have different row counts.
			if(solucao[i][0]<scores.size() && solucao[i][1]<scores.get(0).size()) {
				if(!colunasChecadas) {
					// Values of the first real pair are matched to each other, scoring 1 when
					// equal and 0 otherwise.
					verificaOrdemColunas(consultaBD1.get(solucao[i][0]), consultaBD2.get(solucao[i][1]));
					colunasChecadas=true;
				}
				// With equal widths req is 1.0, so every value of the first query's row must find
				// an equal in its partner.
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
		String msg="";
		if(!certo){
			msg="As consultas não são equivalentes";

		}else if(!subconjunto){
			// Covers both the fully ordered case and the case where both orders changed; the inner
			// test tells them apart.
			if(ordemLinhasIguais==ordemColunasIguais){
				if(ordemLinhasIguais){
					msg="As consultas são equivalentes";
				}else{
					msg="As consultas são equivalentes, mas as colunas e linhas estão fora de ordem";
				}
		
			}else if(ordemColunasIguais){
				msg="As consultas são equivalentes, mas as linhas estão fora de ordem";
			}
			else{
				msg="As consultas são equivalentes, mas as colunas estão fora de ordem";
				
			}
		}else if(tipoSub==-1 || tipoSub==1){
			// -1 and 1: the expected result (first query) is the smaller side; -2 and 2: the
			// answer's.
			msg="A resposta correta é um subconjunto da sua resposta";
		}
		else{
			msg="Sua resposta é um subconjunto da resposta correta";
		}
		return msg;
	}
	
	
	public String comparaConsultas(String consultaBD1, String consultaBD2) {
		iniciaFlags();
		// Each result is a list of rows, and each row is a list of column values compared through
		// CompTipos.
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

	public ResultSet retornaResultset(String consulta){

		// Returns whatever the connection gives, without scoring or touching the flags.
		return this.con.getResultset(consulta);

	}

}
