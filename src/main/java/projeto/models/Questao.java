/*
 * A plain value object for one exercise: a title, the database it runs on, the statement shown to
 * the student and the reference SQL answer.
 */
package projeto.models;

public class Questao {

	private String titulo;
	/**
	 * There is no getter or setter for banco, so it can only be set through the four-argument
	 * constructor.
	 */
	private String banco;
	private String enunciado;
	private String resposta;

	/**
	 * All four fields start null here, so toString returns null until setEnunciado is called.
	 */
	public Questao() {
	}

	public Questao(String titulo, String banco, String enunciado, String resposta) {
		this.titulo = titulo;
		this.banco = banco;
		this.enunciado = enunciado;
		this.resposta = resposta;
	}

	public String getTitulo() {return titulo;}
	public void setTitulo(String titulo) {this.titulo = titulo;}
	public String getEnunciado() {return enunciado;}
	public void setEnunciado(String enunciado) {this.enunciado = enunciado;}
	public String getResposta() {return resposta;}
	public void setResposta(String resposta) {this.resposta = resposta;}

	/**
	 * The statement, as shown by TelaDeExercicio.
	 */
	@Override
	public String toString() {
		return enunciado;
	}
}
