/*
 * Encrypts and decrypts text with the RC4 keystream over 8-bit values, carrying data as strings of
 * '0' and '1' characters. encripta turns text into bits and decripta takes bits; both hand off to
 * rc4, which splits the bits into bytes, scrambles S with the repeated key in KSA, draws one
 * keystream byte per message byte in PRGA and XORs them in XOR. All working data lives in static
 * fields shared by every call, and rc4 resets them each time.
 */
package projeto.application.manager;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Criptografia {

	static String mensagem = "";
	static int n = 8;
	static String key = "0110101001000001";
	static List<Integer> S = new ArrayList<>();
	static List<Integer> key_list = new ArrayList<>();
	static List<Integer> pt = new ArrayList<>();
	static List<Integer> key_stream = new ArrayList<>();
	static List<Integer> cipher_text = new ArrayList<>();
	
	private static String rc4() {
		int N =  (int) Math.pow(2, n);
		S.clear();
		key_stream.clear();
		cipher_text.clear();

		for (int i = 0; i < N; i++) {
			S.add(i);
		}

		key_list = convertToDecimal(key);
		pt = convertToDecimal(mensagem);

		// The key is cycled by appending earlier entries while the list grows, so a key of values
		// [a, b] becomes a, b, a, b, … up to the 256 entries that KSA indexes.
		int diff = S.size() - key_list.size();

		// Repeats the key until it is as long as S
		if (diff != 0)
			for (int i = 0; i < diff; i++) {

				key_list.add(key_list.get(i));

			}

		KSA();

		PRGA();

		return XOR(pt);
	}

	public static String encripta(String entrada) {
		mensagem = stringParaBinario(entrada);
		return rc4();
	}
	
	public static String decripta(String entrada) {
		mensagem = entrada;
		return binarioParaString(rc4());
	}
	
	private static void KSA() {
		int j = 0;
		int N = S.size();

		for (int i = 0; i < N; i++) {
			j = (j + S.get(i) + key_list.get(i)) % N;
			Collections.swap(S, i, j);
		}
	}

	private static void PRGA() {
		int N = S.size();
		int i = 0;
		int j = 0;
		// One keystream value is made per message byte, so key_stream ends up the same length as
		// pt.
		for (int k = 0; k < pt.size(); k++) {
			i = (i + 1) % N;
			j = (j + S.get(i)) % N;
			Collections.swap(S, i, j);

			int t = (S.get(i) + S.get(j)) % N;
			key_stream.add(S.get(t));

		}
	}

	private static String XOR(List<Integer> mensagem) {
		List<Integer> aux = new ArrayList<>();
		// cipher_text is filled only when the argument equals pt, which is what rc4 passes.
		boolean cifra = mensagem.equals(pt);
		int c;
		
		for (int i = 0; i < mensagem.size(); i++) {
			c = key_stream.get(i) ^ mensagem.get(i);
			aux.add(c);

			if (cifra) {
				cipher_text.add(c);
			}
		}

		String encriptado = "";

		for (int i : aux) {
			// The binary digits are read back as a decimal number only so that %0nd can zero-pad
			// them, e.g. 5 → "101" → 101 → "00000101".
			encriptado += String.format("%0" + n + "d",
					Integer.parseInt(Integer.toBinaryString(i)));
		}

		return encriptado;
	}

	public static List<Integer> convertToDecimal(String input) {
		List<String> list = new ArrayList<>();
		List<Integer> decimalList = new ArrayList<>();
		
		// The last chunk can be shorter than n, e.g. "0100000101" gives "01000001" and "01".
		for (int i = 0; i < input.length(); i += n)
			list.add(input.substring(i, Math.min(input.length(), i + n)));

		for (String s : list)
			decimalList.add(Integer.parseInt(s, 2));

		return decimalList;

	}
	
	private static String stringParaBinario(String entrada) {
		StringBuilder saida = new StringBuilder();
		
		// One char per UTF-8 byte, so that each one takes 8 bits.
		for (char c : new String(entrada.getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1).toCharArray())
		    saida.append(String.format("%8s", Integer.toBinaryString(c)).replaceAll(" ", "0"));
		
		return saida.toString();
	}
	
	private static String binarioParaString(String entrada) {
		String saida = "";
			
		List<Integer> decimalList = convertToDecimal(entrada);
			
		for(int i : decimalList)
			saida += (char)i;
			
		// Files saved with one byte per character are not valid UTF-8 where the text has an accent,
		// and are read as before.
		try {
			return StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(saida.getBytes(StandardCharsets.ISO_8859_1))).toString();
		} catch (CharacterCodingException e) {
			return saida;
		}
	}
}
