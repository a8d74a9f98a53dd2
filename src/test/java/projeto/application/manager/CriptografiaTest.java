/*
 * Checks that Criptografia.encripta and decripta round-trip text. It covers text encrypted and
 * decrypted in separate class loads, characters above code point 255, and an older binary string.
 */
package projeto.application.manager;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;

import org.junit.jupiter.api.Test;

public class CriptografiaTest {

	/** A fresh copy of the class, with its static state as at the start of a new run. */
	private static Method metodo(ClassLoader loader, String nome) throws Exception {
		return loader.loadClass(Criptografia.class.getName()).getMethod(nome, String.class);
	}

	/**
	 * Loads Criptografia again from its own code location, with the platform loader as parent. The
	 * class is therefore not shared with the test classpath's copy, and its static fields start
	 * over.
	 */
	private static ClassLoader novaExecucao() {
		URL classes = Criptografia.class.getProtectionDomain().getCodeSource().getLocation();
		return new URLClassLoader(new URL[] {classes}, ClassLoader.getPlatformClassLoader());
	}

	@Test
	void textoCifradoDepoisDeOutrasChamadasAbreEmOutraExecucao() throws Exception {
		String curta = "select 1", longa = "select nome from aluno where id = 3";
		// Both texts are encrypted on one loader, so the second call runs after the first has
		// touched any static state. Decrypting them in reverse order on another fresh loader shows
		// that neither result depends on that state.
		ClassLoader escrita = novaExecucao();
		String c1 = (String) metodo(escrita, "encripta").invoke(null, curta);
		String c2 = (String) metodo(escrita, "encripta").invoke(null, longa);

		Method decripta = metodo(novaExecucao(), "decripta");
		assertEquals(longa, decripta.invoke(null, c2));
		assertEquals(curta, decripta.invoke(null, c1));
	}

	@Test
	void caracteresAcimaDe255EArquivosAntigosComAcento() {
		// Mixes accented Latin letters with curly quotes and an en dash, which lie above code
		// point 255.
		String solucao = "select nome from aluno where nome <> '‘Ação – 2’'";
		assertEquals(solucao, Criptografia.decripta(Criptografia.encripta(solucao)));
		// 'São' as files saved with one byte per character hold it.
		assertEquals("'São'", Criptografia.decripta("0010001100111111010100110100011101110001"));
	}
}
