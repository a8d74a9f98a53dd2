package projeto.teste;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class LeitorDeArquivos {

	/*Lê o arquivo do aluno na pasta da lista e devolve as consultas,
	cada uma terminada por ';' (podendo ocupar várias linhas)*/
	public static List <String> leArquivo(int lista, String aluno) throws FileNotFoundException{
		// The path is relative to the working directory.
		File file = new File("resources/exercicios_lista_"+lista+"/"+aluno+".txt");
		@SuppressWarnings("resource")
		Scanner scan = new Scanner(file);
		List <String> saida = new ArrayList <String>();
		String linha = "";
		while(scan.hasNext()){
			linha += scan.nextLine()+" ";
			// Text after ';' on the same line stays in this query. Trailing lines with no ';' are
			// dropped.
			if(linha.contains(";")){
				saida.add(linha);
				linha = "";
			}
		}
		scan.close();
		return saida;
	}
	
	public static void main(String[] args) throws Exception {
		List <String> teste = LeitorDeArquivos.leArquivo(1,"Fulano");
		for(String s : teste) System.out.println(s);
	}
}
