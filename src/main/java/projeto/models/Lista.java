/*
 * Holds a question list with its name, password and student name, plus answers that pair with the
 * questions by index. adicionaRespostas builds one blank answer per question, which the table
 * models rely on. getConclusao scores those answers.
 */
package projeto.models;

import java.util.ArrayList;

public class Lista {

	private String senha;
	private String nomeAluno;
	private String nomeLista;
	
	private ArrayList<Questao> questoes;
	private ArrayList<Resposta> respostas;

	/**
	 * respostas stays null here, so call adicionaRespostas before adicionaResposta, getConclusao
	 * or building a table model.
	 */
	public Lista(String nomeLista, String senha, String nomeAluno, ArrayList<Questao> questoes) {
		this.nomeLista = nomeLista;
		this.senha = senha;
		this.nomeAluno = nomeAluno;
		this.questoes = questoes;
	}
	
	public Lista() {
		this.nomeAluno = "\n";
		this.senha = "¬¬";
		
		this.questoes = new ArrayList<>();
		this.respostas = new ArrayList<>();
	}

	public String getNomeLista() {
		return nomeLista;
	}

	public void setNomeLista(String nome) {
		this.nomeLista = nome;
	}
	
	public String getSenha() {return senha;}
	public void setSenha(String senha){this.senha = senha;}
	public String getNomeAluno() {return nomeAluno;}
	public void setNomeAluno(String nome){nomeAluno = nome;}

	public ArrayList<Questao> getQuestoes() {
		return questoes;
	}
	
	public ArrayList<Resposta> getRespostas(){
		return respostas;
	}
	
	/**
	 * Titles act as keys: a question whose title already exists replaces the old one in its
	 * position, and otherwise it is appended.
	 */
	public void adicionaQuestao(Questao q) {
		Questao temp = retornaQuestao(q.getTitulo());
		if(temp == null) questoes.add(q);
		else questoes.set(questoes.indexOf(temp), q);
	}
	
	public void removeQuestao(Questao q) {
		questoes.remove(q);
	}
	
	public void adicionaResposta(Resposta r) {
		respostas.add(r);
	}
	
	/**
	 * Replaces respostas rather than extending it, so any earlier answers are dropped.
	 */
	public void adicionaRespostas() {
		ArrayList<Resposta> r = new ArrayList<>();
		
		for(int i = 0; i < questoes.size(); i++) {
			r.add(new Resposta());
		}
		
		respostas = r;
	}
	
	public String[] retornaExercicios() {
		ArrayList<String> temp = new ArrayList<>();
		for(Questao questao: questoes) {
			temp.add(questao.getTitulo());
		}
		
		return temp.toArray(new String[0]);
	}
	
	public Questao retornaQuestao(String titulo) {
		for(Questao q: questoes) {
			if(q.getTitulo().equals(titulo)) return q;
		}
		
		return null;
	}

	/**
	 * There is no bounds check. The last question throws IndexOutOfBoundsException, and a question
	 * not in the list gives indexOf -1, so the first question comes back.
	 */
	public Questao getNext(Questao q){
		return questoes.get(questoes.indexOf(q) + 1);
	}
	
	public Questao getPrev(Questao q) {
		return questoes.get(questoes.indexOf(q) - 1);
	}

	@Override
	public String toString(){
		String saida = "";

		saida += "Lista "+nomeLista+" -- "+senha + "\n";
		for (Questao q: questoes) {
			saida += q.getTitulo()+"\n";
		}
		
		return saida;
	}
	
	/**
	 * Status 1 counts in full, 2 counts as half and others count as zero. Example: statuses 1, 2,
	 * 0 and 3 give 1.5/4*100 = 37.5. With no answers the result is 0.
	 */
	public float getConclusao() {
		float acertos = 0;
		float cont = 0;
		for(Resposta r: respostas) {
			switch(r.getStatus()) {
			case 1:
				acertos++;
				break;
			case 2:
				acertos += 0.5;
				break;
			default:
				break;
			}
			
			cont++;
		}
		
		return cont > 0 ? (acertos/cont)*100 : 0;
	}

}
