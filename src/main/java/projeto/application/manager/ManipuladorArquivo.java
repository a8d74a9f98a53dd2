/*
 * Stores question lists and database connection settings as DataOutputStream records of
 * modified-UTF strings, so each reader must read fields in exactly the order its writer wrote
 * them. criaLista and abreLista use a header of list name, password and student name, followed by
 * title, statement and answer for each question. salvaRespostas and recuperaRespostas add an
 * encrypted answer, a response string and an int status for each question, so a file made by
 * criaLista cannot be read by recuperaRespostas. Settings go to config.dat in the working
 * directory.
 */
package projeto.application.manager;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import projeto.models.DadosConexao;
import projeto.models.Lista;
import projeto.models.Questao;
import projeto.models.Resposta;

public class ManipuladorArquivo {
	
	public static Lista abreLista(String caminho) throws Exception{
		try (FileInputStream file = new FileInputStream(caminho)) {
			DataInputStream reader = new DataInputStream(file);
			Lista l = new Lista();
			l.setNomeLista(reader.readUTF());
			l.setSenha(reader.readUTF());
			l.setNomeAluno(reader.readUTF());
			// Questions are read until the stream has no bytes left, so a record cut short makes
			// readUTF throw.
			while (reader.available() > 0) {
				Questao q = new Questao();
				q.setTitulo(reader.readUTF());
				q.setEnunciado(reader.readUTF());
				q.setResposta(reader.readUTF());
				l.adicionaQuestao(q);
			}
			// Responses are not stored in this layout, so they are built after all questions are
			// loaded.
			l.adicionaRespostas();
			return l;
		}
	}

	public static void criaLista(Lista l, String caminho) throws Exception{
		try (FileOutputStream file = new FileOutputStream(verificaCaminho(caminho))) {
			DataOutputStream writer = new DataOutputStream(file);
			writer.writeUTF(l.getNomeLista());
			writer.writeUTF(l.getSenha());
			writer.writeUTF(l.getNomeAluno());
			for (Questao q : l.getQuestoes()) {
				writer.writeUTF(q.getTitulo());
				writer.writeUTF(q.getEnunciado());
				writer.writeUTF(q.getResposta());
			}
		}
	}
	
	public static Lista recuperaRespostas(String caminho) throws Exception{
		Lista l;
		try (FileInputStream file = new FileInputStream(caminho)) {
			DataInputStream reader = new DataInputStream(file);
			l = new Lista();
			l.setNomeLista(reader.readUTF());
			l.setSenha(reader.readUTF());
			l.setNomeAluno(reader.readUTF());
			while (reader.available() > 0) {
				Questao q = new Questao();
				q.setTitulo(reader.readUTF());
				q.setEnunciado(reader.readUTF());
				// The answer is stored as the bit string produced by Criptografia.encripta, so it
				// is decrypted here.
				q.setResposta(Criptografia.decripta(reader.readUTF()));
				l.adicionaQuestao(q);
				Resposta r = new Resposta();
				r.setResposta(reader.readUTF());
				r.setStatus(reader.readInt());
				l.adicionaResposta(r);
			}
			return l;
		}
	}
	
	public static void salvaRespostas(Lista l, String caminho) throws Exception {
		try (FileOutputStream file = new FileOutputStream(verificaCaminho(caminho))) {
			DataOutputStream writer = new DataOutputStream(file);
			writer.writeUTF(l.getNomeLista());
			writer.writeUTF(l.getSenha());
			writer.writeUTF(l.getNomeAluno());
			// i walks getRespostas in step with the questions, so the list needs at least one
			// response per question or get(i) throws.
			int i = 0;
			for (Questao q : l.getQuestoes()) {
				writer.writeUTF(q.getTitulo());
				writer.writeUTF(q.getEnunciado());
				writer.writeUTF(Criptografia.encripta(q.getResposta()));
				Resposta r = l.getRespostas().get(i);
				writer.writeUTF(r.getResposta());
				writer.writeInt(r.getStatus());
				i++;
			}
		}
	}

	/**
	 * Returns null both when config.dat is missing and on any other failure, such as a file
	 * truncated before all six fields; only the latter prints a stack trace.
	 */
	public static DadosConexao abreConfiguracoes() {
		DadosConexao data = new DadosConexao();
		try (FileInputStream file = new FileInputStream("config.dat")) {
			DataInputStream reader = new DataInputStream(file);
			data.setDatabase(reader.readUTF());
			data.setDriver(reader.readUTF());
			data.setUrl(reader.readUTF());
			data.setPassword(reader.readUTF());
			data.setServer(reader.readUTF());
			data.setUser(reader.readUTF());
			return data;
		} catch (FileNotFoundException e) {
			return null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static void salvaConfiguracoes(DadosConexao dados) throws Exception {
		try (FileOutputStream file = new FileOutputStream("config.dat")) {
			DataOutputStream writer = new DataOutputStream(file);
			writer.writeUTF(dados.getDatabase());
			writer.writeUTF(dados.getDriver());
			writer.writeUTF(dados.getUrl());
			writer.writeUTF(dados.getPassword());
			writer.writeUTF(dados.getServer());
			writer.writeUTF(dados.getUser());
		}
	}
	
	/**
	 * Uses contains, not a suffix check: "a.dat.bak" is kept as is, while "a" becomes "a.dat".
	 */
	private static String verificaCaminho(String caminho){
		if(caminho.contains(".dat"))
			return caminho;
		else
			return caminho + ".dat";
	}
		
}
