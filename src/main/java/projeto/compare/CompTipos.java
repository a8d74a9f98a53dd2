package projeto.compare;

import java.sql.Date;
import java.util.Objects;
import java.util.regex.Pattern;

public class CompTipos {


	//Diferença máxima aceitável para comparação de números reais
	static double tol=.99;

	
	/**
	 * Accepts an optional minus sign, digits and an optional fraction, e.g. "-12.5"; no plus sign,
	 * exponent or spaces.
	 */
	private static boolean ehNumerica(String strNum) {
		Pattern pattern = Pattern.compile("-?\\d+(\\.\\d+)?");//Compila padrão
		
		if (strNum == null) {
		    return false;
		}
		return pattern.matcher(strNum).matches();//realiza comparação
	}
	
	/**
	 * Dispatches on the runtime types String, Double, Integer and Date; any other pair is logged
	 * and counts as different.
	 */
	static boolean comparaConteudo(Object o1, Object o2) {
		
			//Caso um dos valores seja nulo, verifica se ele eh nulo nos dois casos
    	if(o1==null | o2==null)
    		return Objects.equals(o1, o2);
    	
		if(o1 instanceof String) {
			if(o2 instanceof String) {
				return comparaConteudo((String)o1,(String)o2);
			}else if(o2 instanceof Double) {
				return comparaConteudo((String)o1,((Double)o2).doubleValue());
			}else if(o2 instanceof Integer){
				return comparaConteudo((String)o1,((Integer)o2).intValue());
			}else if(o2 instanceof Date) {
				return false;//EVITA O ERRO DE ClassCastException
			}
				
			
		}else if(o1 instanceof Double) {
			if(o2 instanceof String) {
				return comparaConteudo(((Double)o1).doubleValue(),(String)o2);
				
			}else if(o2 instanceof Double) {
				return comparaConteudo(((Double)o1).doubleValue(),((Double)o2).doubleValue());
				
			}else if(o2 instanceof Integer){
				return comparaConteudo(((Double)o1).doubleValue(),((Integer)o2).intValue());
			}else if(o2 instanceof Date) {
				return false;//EVITA O ERRO DE ClassCastException
			}
		}else if(o1 instanceof Integer) {
			if(o2 instanceof String) {
				return comparaConteudo(((Integer)o1).intValue(),(String)o2);
			}else if(o2 instanceof Double) {
				return comparaConteudo(((Integer)o1).intValue(),((Double)o2).doubleValue());
			}else if(o2 instanceof Integer){
				return comparaConteudo(((Integer)o1).intValue(),((Integer)o2).intValue());
			}else if(o2 instanceof Date) {
				return false;//EVITA O ERRO DE ClassCastException
			}
		}else if(o1 instanceof Date){
			// A Date equals only another Date; no text or number is turned into a date.
			if(o2 instanceof Date){
				return comparaConteudo((Date)o1, (Date)o2);
			}else{
				return false;
			}

		}

			System.out.println("Novo tipo de comparação necessário\n"+o1.getClass()+" e "+o2.getClass());
		
		return false;
	}
	
	
//Métodos de comparação de acordo com o tipo	
	
	static boolean comparaConteudo(String o1,String o2) {
		//Funciona tb caso um dos elementos seja nulo
			return Objects.equals(o1, o2);
	}

	
	static boolean comparaConteudo(int o1,int o2) {

		if(o1==o2) 
			return true;
		
		return false;
		 
	}
	
	static boolean comparaConteudo(double o1,double o2) {
		double tmp=(o1-o2);
		if(Math.abs(tmp) <= tol)
			return true;

		return false;

	}
	static boolean comparaConteudo(Date o1,Date o2){
		if(o1==null)
			System.out.println("ixi");
		return o1.equals(o2);
	}

	//Cast de inteiro para double a resposta será a mesma caso a diferença entre os dois valores for no máximo 1
	static boolean comparaConteudo(int o1,double o2) {
		long tmp=o1-Math.round(o2);
		//Margem de erro de 1
		if(tmp<=1 && tmp >=-1)
			return true;
		
		return false;

	}
	//Inversão de parâmetros
	static boolean comparaConteudo(double o1,int o2) {
		return comparaConteudo(o2,o1);
	}

	static boolean comparaConteudo(int o1,String o2) {
		
		// Only text that passes ehNumerica reaches the parse; any other text never equals a
		// number. Text with a fraction is compared as a double, like an Integer with a Double.
		if(ehNumerica(o2))
			return o2.contains(".") ? comparaConteudo(o1,Double.parseDouble(o2)) : comparaConteudo(o1,Integer.parseInt(o2));
		
		return false;
	}
	//Inversão de parâmetros
	static boolean comparaConteudo(String o1,int o2) {
		return comparaConteudo(o2,o1);
	}

	static boolean comparaConteudo(double o1,String o2) {
		if(ehNumerica(o2))
			return comparaConteudo(o1,Double.parseDouble(o2));
		
		return false;
	}
	//Inversão de parâmetros
	static boolean comparaConteudo(String o1,double o2) {
		return comparaConteudo(o2,o1);
	}
}
