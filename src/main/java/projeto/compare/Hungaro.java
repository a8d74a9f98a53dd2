package projeto.compare;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Aceita qualquer tamanho de matriz - se for do tipo retangular, ele completa o resto com zeros.
 */
public class Hungaro {
  private int[][] solucao;
  private int[] colunasOcupadas;
  private double escoresOriginais[][];
  private double escores[][];
  private int[][] marcas;
  private int numLinhas;
  private int max;
  private int min;

  /**
   * Input needs at least one row; it is padded to a max x max matrix, and solucao holds one [row,
   * column] pair per padded row.
   */
  public Hungaro(ArrayList<ArrayList<Double>> matriz) {
	  this.escoresOriginais = criaMatrizQuadrada(matriz);
	  this.escores = this.escoresOriginais.clone();
	  
	  this.solucao = new int[this.max][2];
	  this.colunasOcupadas = new int[this.max];
  }

  /**
   * This minimizes, so callers with similarity scores call inverteValores first. Rows and columns
   * are reduced, zeros covered until n lines are needed, then one zero is chosen per row.
   */
  public int[][] encontraMelhorSolucao() {
    subtraiMinimoLinha();
    subtraiMinimoColuna();
    cobreZeros();
    while(numLinhas < escores.length) {
      trataValoresDesmarcados(); 
      cobreZeros();
    }
    otimizacao();
    return solucao;
  }
  
  /**
   * Width is taken from the first row. Example: 2 rows of 3 give min 2, max 3 and a 3x3 matrix
   * whose third row is all zeros.
   */
  private double[][] criaMatrizQuadrada(ArrayList<ArrayList<Double>> m) {
	  //Caso a matriz original já seja quadrada, apenas a converte para array
	  if(m.size()==m.get(0).size()) {
		  min=max= m.size();
		  
		  double[][] matriz = m.stream()
		          .map(linha -> linha.stream().mapToDouble(valor -> valor).toArray())
		          .toArray(tamanho -> new double[tamanho][]);
		  return matriz;
	  }

	  min= (m.size()<m.get(0).size())? m.size(): m.get(0).size();
	  max= (min==m.size())? m.get(0).size(): m.size();
	  
	  double[][] matriz= new double[max][max];
	  
	  for(int i=0;i<max;i++) {
		  if(i<m.size()) {
			  matriz[i]= Arrays.copyOf(m.get(i).stream().mapToDouble(d->d).toArray(),max);
		  }
	  }
	  
	  return matriz;
	  
  }

  private void subtraiMinimoLinha() {
    double[] minimoLinha = new double[escores.length];
    for(int i = 0; i < escores.length; i++) {
      minimoLinha[i] = escores[i][0]; 
      for(int j = 1; j < escores.length; j++) {
        if(escores[i][j] < minimoLinha[i])
          minimoLinha[i] = escores[i][j]; 
      }
    }
    for(int i = 0; i < escores.length; i++) {
      for(int j = 0; j < escores.length; j++) 
        escores[i][j] -= minimoLinha[i];  
    }
  }

  private void subtraiMinimoColuna() {
    double[] minimoColuna = new double[escores.length];
    for(int j = 0; j < escores.length; j++) {
      minimoColuna[j] = escores[0][j];
      for(int i = 1; i < escores.length; i++) {
        if(escores[i][j] <  minimoColuna[j])
          minimoColuna[j] = escores[i][j];
      }
    }
    for(int j = 0; j < escores.length; j++) {
      for(int i = 0; i < escores.length; i++) 
        escores[i][j] -= minimoColuna[j];
    }
  }

  private void cobreZeros() {
    numLinhas = 0;
    marcas = new int[escores.length][escores.length];
    for(int i = 0; i < escores.length; i++) {
      for(int j = 0; j < escores.length; j++) {
        if(escores[i][j] == 0) {
          coloreVizinhos(i , j, direcao(i,j));
        }
      }
    }
    // The greedy choice can count more lines than needed; n lines must mean that one zero per
    // row and column exists, so that count is taken again from a minimum cover.
    if(numLinhas >= escores.length)
      cobreZerosMinimo();
  }

  /**
   * Minimum cover (König): a maximum matching of zeros, then the rows and columns reached from the
   * unmatched rows, a zero leading to a column and a column to its matched row. The rows not reached
   * and the columns reached are covered, as many lines as matched pairs.
   */
  private void cobreZerosMinimo() {
    int[] linhaDaColuna = new int[escores.length];
    Arrays.fill(linhaDaColuna, -1);
    boolean[] emparelhada = new boolean[escores.length];
    for(int i = 0; i < escores.length; i++)
      emparelhada[i] = emparelha(i, new boolean[escores.length], linhaDaColuna);

    boolean[] linhaAlcancada = new boolean[escores.length];
    boolean[] colunaAlcancada = new boolean[escores.length];
    for(int i = 0; i < escores.length; i++)
      if(!emparelhada[i])
        alcanca(i, linhaAlcancada, colunaAlcancada, linhaDaColuna);

    numLinhas = 0;
    for(int i = 0; i < escores.length; i++) {
      if(!linhaAlcancada[i]) numLinhas++;
      if(colunaAlcancada[i]) numLinhas++;
      for(int j = 0; j < escores.length; j++)
        marcas[i][j] = linhaAlcancada[i] ? (colunaAlcancada[j] ? 1 : 0) : (colunaAlcancada[j] ? 2 : -1);
    }
  }

  /**
   * Augmenting path: gives row lin a zero column, moving the row that holds it to another one.
   */
  private boolean emparelha(int lin, boolean[] visitadas, int[] linhaDaColuna) {
    for(int col = 0; col < escores.length; col++) {
      if(escores[lin][col] == 0 && !visitadas[col]) {
        visitadas[col] = true;
        if(linhaDaColuna[col] < 0 || emparelha(linhaDaColuna[col], visitadas, linhaDaColuna)) {
          linhaDaColuna[col] = lin;
          return true;
        }
      }
    }
    return false;
  }

  /**
   * In a maximum matching every column reached here is matched, and its row is reached only
   * through it.
   */
  private void alcanca(int lin, boolean[] linhaAlcancada, boolean[] colunaAlcancada, int[] linhaDaColuna) {
    linhaAlcancada[lin] = true;
    for(int col = 0; col < escores.length; col++) {
      if(escores[lin][col] == 0 && !colunaAlcancada[col]) {
        colunaAlcancada[col] = true;
        alcanca(linhaDaColuna[col], linhaAlcancada, colunaAlcancada, linhaDaColuna);
      }
    }
  }

  /**
   * Positive when the column holds more zeros than the row, so the column is covered; otherwise
   * the row.
   */
  private int direcao(int linha, int coluna) {
    int res = 0;
    for(int i = 0; i < escores.length; i++) {
      if(escores[i][coluna] == 0)
        res++;
      if(escores[linha][i] == 0)
        res--;
    }
    return res;
  }
            

  /**
   * Marks: 1 column covered, -1 row covered, 2 both. A zero already covered in the chosen
   * direction adds no line.
   */
  private void coloreVizinhos(int linha, int coluna, int direcao) {
    if(marcas[linha][coluna] == 2) return;
    if(direcao > 0 && marcas[linha][coluna] == 1) return;
    if(direcao <= 0 && marcas[linha][coluna] == -1) return;  
    for(int i = 0; i < escores.length; i++) {
      if(direcao > 0) { 
        marcas[i][coluna] = (marcas[i][coluna] == -1 || marcas[i][coluna] == 2)? 2 : 1;
      }
      else {
        marcas[linha][i] = (marcas[linha][i] == 1 || marcas[linha][i] == 2)? 2 : -1;
      }
    }
    numLinhas++;
  }

  /**
   * Uncovered cells lose the smallest uncovered value and doubly covered cells gain it, creating
   * at least one new zero.
   */
  private void trataValoresDesmarcados() {
    // Encontra o valor minimo nao marcado
    double minimoNaoMarcado = Double.MAX_VALUE;
    for(int i = 0; i < escores.length; i++) {
      for(int j = 0; j < escores.length; j++) {
        if(marcas[i][j] == 0 && escores[i][j] < minimoNaoMarcado)
          minimoNaoMarcado = escores[i][j];
      }
    }
    for(int i = 0; i < escores.length; i++) {
      for(int j = 0; j < escores.length; j++) {
        if(marcas[i][j] == 0) {
          escores[i][j] -= minimoNaoMarcado;
        }
        else if(marcas[i][j] == 2) {
          escores[i][j] += minimoNaoMarcado;
        }
      }
    }
  }

  
  /**
   * Backtracking: gives row lin a free zero column and undoes the choice if later rows cannot be
   * placed.
   */
  private boolean otimizacao(int lin) {
    if(lin == solucao.length) return true;
    for(int col = 0; col < escores.length; col++) {
      if(escores[lin][col] == 0 &&  colunasOcupadas[col] == 0)  {
        solucao[lin][1] = col;
        solucao[lin][0] = lin;  
        colunasOcupadas[col] = 1;
        if(otimizacao(lin+1)) return true;
        colunasOcupadas[col] = 0;
      }
    }
    return false;
  }
  private boolean otimizacao() {
    return otimizacao(0);
  }

  public void inverteValores() {
    for(int i = 0; i < escores.length; i++) {
      for(int j = 0; j < escores.length; j++) {
        escores[i][j] *= -1;
      }
    }
  }

  

}
