/*
 * Turns exceptions or numeric codes into modal Swing error dialogs with Portuguese messages. The
 * instanceof chain is checked top-down, so FileNotFoundException must come before its superclass
 * IOException, or it would get the generic I/O message. Any exception not listed falls through to
 * a generic message.
 */
package projeto.application.manager;

import java.awt.HeadlessException;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.SQLSyntaxErrorException;
import java.sql.SQLTimeoutException;

import javax.swing.JOptionPane;

public class ManipuladorErro {

	private static void mensagemErro(String erro) {
		JOptionPane.showMessageDialog(null, erro, "Erro", JOptionPane.ERROR_MESSAGE);
	}

	public static void mostraErro(Exception e) {
		if (e instanceof FileNotFoundException)
			mensagemErro("O sistema não pode encontrar o arquivo especificado");
		else if (e instanceof SecurityException)
			mensagemErro("Erro de segurança (SecurityException");
		else if (e instanceof HeadlessException)
			mensagemErro("A ferramenta não pode ser executada no modo Headless");
		else if (e instanceof IOException)
			mensagemErro("Ocorreu um erro de I/O");
		else if (e instanceof SQLTimeoutException)
			mensagemErro("Tempo de espera de conexão máximo atingido (timeout)");
		else if (e instanceof SQLSyntaxErrorException)
			mensagemErro("Há um erro de sintaxe na sua consulta");
		else
			mensagemErro("Ocorreu um erro");
	}

	/**
	 * Code 0 is a wrong password and 1 a missing database; any other value shows nothing.
	 */
	public static void mostraErro(int tipoErro) {
		switch (tipoErro) {
		case 0:
			mensagemErro("Senha incorreta!");
			break;
		case 1:
			mensagemErro("Não há base de dados com o nome especificado!");
			break;
		default:
			break;
		}
	}

}
