/*
 * Holds the reference SQL answers for seven exercise lists over a film database built from the
 * tables filme, diretor, ator and elenco. Each method stands for one list and maps a question
 * number to a fixed query string through a switch. The methods keep no state and never run the
 * SQL, so the same number always gives the same text. Questions 1 to 16 are answered in every
 * list, and any other number falls to the default branch and yields an empty string.
 */
package projeto.teste;

public class RepostasListas {

/**
 * Answers for list one: single-table filters, distinct years and grouping, then filme–diretor
 * joins written as comma joins with the key match placed in the where clause.
 */
public String listaUm (int questao){
	
		switch (questao) {
		case 1:
			return "select titulo from filme where titulo like 'batman%'";
		case 2:
			// The between bound is inclusive, so films from 2010 and from 2015 are both returned.
			return "select titulo, ano as lancamento from filme where ano between 2010 and 2015 order by ano";
		case 3:
			return "select distinct(ano) from filme order by ano";
		case 4:
			return "select count(distinct ano) from filme";
		case 5:
			// Order by 2 sorts on the second select column, the per-year count, so the years with
			// the fewest films come first.
			return "select ano, count(*) as 'Qtd Filmes' from filme group by ano order by 2";
		case 6:
			return "select nome, titulo from filme, diretor where filme.idDiretor = diretor.idDiretor order by 1";
		case 7:
			return "select f.titulo, f.ano from filme f, diretor d where f.idDiretor = d.idDiretor and d.nome = 'steven spielberg' order by 2";
		case 8:
			// Grouping by the director key rather than the name keeps two directors who share a
			// name apart.
			return "select nome, count(*) from filme f, diretor d where f.idDiretor = d.idDiretor group by d.idDiretor";
		case 9:
			return "select nome, count(*) from filme f, diretor d where f.idDiretor = d.idDiretor group by d.idDiretor having count(*) > 2";
		case 10:
			return "select nome, min(ano) from filme f, diretor d where f.idDiretor = d.idDiretor group by d.idDiretor";
		case 11:
			// Age is only the difference of calendar years, so someone born in 1980 counts as 44
			// in 2024 even before their birthday.
			return "select avg(year(curdate()) - year(nasc)) as 'Media de idade dos artistas' from ator";
		case 12:
			// Profit is scaled to millions: a bilheteria of 500000000 and a custo of 200000000
			// give (500000000 - 200000000) / 1000000 = 300.
			return "select titulo,ano, (bilheteria-custo)/1000000 as lucro from filme order by lucro desc";
		case 13:
			return "select d.nome, (max(bilheteria) - min(bilheteria))/1000000 from filme f, diretor d where f.idDiretor = d.idDiretor group by d.idDiretor order by 2";
		case 14:
			// The case expression folds the four listed countries into 'Reino Unido' and passes
			// every other country through unchanged.
			return "select nome, case when pais in ('Irlanda do Norte','Escocia', 'Inglaterra','Pais de Gales') then 'Reino Unido' else pais end as pais from ator";
		case 15:
			// Group by 1 groups on the folded country, so actors from Escocia and from Inglaterra
			// are counted together in one row.
			return "select case when pais in ('Irlanda do Norte','Escocia', 'Inglaterra','Pais de Gales') then 'Reino Unido' else pais end as pais, count(*) as contagem from ator group by 1 order by 2";
		case 16:
			return "select titulo from filme where titulo like 'A%'";
		// Any number outside 1 to 16 lands here, and the empty string is the only signal that the
		// question does not exist.
		default:
			return "";
		}
}

/**
 * Answers for list two, which add elenco as the link table between filme and ator and still use
 * comma joins.
 */
public String listaDois (int questao){

	switch (questao) {
	case 1:
		return "select titulo, ano, bilheteria from filme order by bilheteria desc";
	case 2:
		// Dividing bilheteria by custo gives a ratio rather than a profit: 300 over 100 rounds to
		// 3.
		return "select titulo, round((bilheteria/custo)) as 'lucro(em relação ao custo)' from filme order by 2 desc";
	case 3:
		return "select titulo, nome, altura from filme, elenco, ator where filme.idFilme = elenco.idFilme and "+
				"  ator.idAtor = elenco.idAtor and altura > 1.9";
	case 4:
		return "select sexo, count(*) as 'contagem de filmes' from filme f, elenco e, ator a where f.idFilme=e.idFilme and a.idAtor =e.idAtor group by sexo";
	case 5:
		return "select nome as artista, count(*) as 'Qtd Filmes' from ator a, elenco e where a.idAtor = e.idAtor group by a.idAtor order by 2 desc";
	case 6:
		return "select titulo,  count(*) as 'Qtd Artistas' from filme f, elenco e where f.idFilme = e.idFilme group by f.idFilme order by 2";
	case 7:
		return "select titulo, nome as artista from filme f,elenco e,ator a where e.idAtor = a.idAtor and  e.idFilme = f.idFilme order by titulo";
	case 8:
		return "select titulo, ano from filme f,elenco e,ator a where e.idAtor = a.idAtor and  e.idFilme = f.idFilme and nome = 'Leonardo DiCaprio'";
	case 9:
		return "select count(*) from filme f,elenco e,ator a where e.idAtor = a.idAtor and  e.idFilme = f.idFilme and nome = 'Leonardo DiCaprio'";
	case 10:
		return "select titulo, d.nome as diretor, a.nome as artista from filme f,elenco e,ator a, diretor d where "
				+ "e.idAtor = a.idAtor and  e.idFilme = f.idFilme and f.idDiretor = d.idDiretor order by 1";
	case 11:
		return "select pais, year(now()) - year(nasc) as idade from ator where year(now()) - year(nasc) < 30 or year(now()) - year(nasc) > 70 group by pais";
	case 12:
		// group_concat collapses the cast of each film into one comma-separated value, giving one
		// row per film.
		return "select titulo, group_concat(nome) from filme, elenco, ator where filme.idFilme = elenco.idFilme and elenco.idAtor = ator.idAtor group by filme.idFilme";
	case 13:
		return "select distinct a.nome from ator a, elenco e, filme f, diretor d where e.idAtor = a.idAtor and e.idFilme = f.idFilme and f.idDiretor = d.idDiretor and d.nome = 'Steven Spielberg'";
	case 14:
		// Having count(*) > 1 keeps only actors who appear in at least two Spielberg films.
		return "select a.nome from ator a, elenco e, filme f, diretor d where e.idAtor = a.idAtor and e.idFilme = f.idFilme and f.idDiretor = d.idDiretor and d.nome = 'Steven Spielberg' group by a.idAtor having count(*) > 1";
	case 15:
		return "select d.nome as diretor, a.nome as artista, count(*) as cont from ator a, elenco e, filme f, diretor d where e.idAtor = a.idAtor and e.idFilme = f.idFilme and f.idDiretor = d.idDiretor group by d.idDiretor, a.idAtor having count(*) > 1";
	case 16:
		// Two films pair up when their titles share the first three characters, and the idFilme <
		// comparison lists each pair once and never pairs a film with itself.
		return "select f1.titulo, f2.titulo from filme f1, filme f2 where substr(f1.titulo,1,3) = substring(f2.titulo,1,3) and f1.idFilme < f2.idFilme";
	default:
		return "";
	}
}

/**
 * Answers for list three, moving to natural join, using and outer joins.
 */
public String listaTres (int questao){

switch (questao) {
case 1:
	return "select * from ator where falec is not null";
case 2:
	return "select nome, altura from ator where sexo = 'F' order by 2 desc";
case 3:
	return "select altura, count(*) from ator where altura is not null group by altura having count(*) >2";
case 4:
	// Natural join matches on every column the tables share by name, so a new shared column would
	// silently narrow the join.
	return "select titulo, round(avg(altura),2) from filme  natural join elenco join ator using(idAtor) group by idFilme order by 2 desc";
case 5:
	return "select pais, count(*) from ator natural join elenco group by pais order by 2 desc";
case 6:
	return "select pais,sexo, count(*) from ator natural join elenco group by pais, sexo order by 3 desc";
case 7:
	return "select titulo, nome as diretor, count(*) as 'Qtd Artistas' from filme natural join elenco join diretor using (idDiretor) group by idFilme order by 3";
case 8:
	return "select nome, titulo from filme f natural join elenco e join ator a using(idAtor) where nome like 'Tom%'";
case 9:
	// The left joins keep the 2008–2009 films that have no cast, with the actor columns left null.
	return "select titulo, ano, nome from filme natural left join elenco natural left join ator where ano between 2008 and 2009";
case 10:
	// count(idAtor) skips nulls, so a film with no cast rows reports 0 instead of 1.
	return "select titulo, count(idAtor) from filme natural left join elenco group by titulo order by 2";
case 11:
	return "select titulo, d.nome, a.nome from filme f natural join elenco e join ator a using(idAtor) join diretor d using(idDiretor) order by 1";
case 12:
	return "select titulo, d.nome, a.nome from filme f natural join diretor d natural left join elenco e left join ator a using(idAtor) order by 1";
case 13:
	// The left join leaves e.idFilme null only for films with no elenco row, which is exactly what
	// the filter keeps.
	return "select titulo, d.nome from filme f natural join diretor d natural left join elenco e where e.idFilme is null order by 1";
case 14:
	// The self-join pairs a film with any film whose idFilmeAnterior points at it, so only films
	// that have a sequel appear.
	return "select f1.titulo, f2.titulo as sequência from filme f1 join filme f2 on f2.idFilmeAnterior = f1.idFilme";
case 15:
	// Unlike the previous case, the left join also keeps films without a sequel, with a null
	// second title.
	return "select f1.titulo, f2.titulo as sequência from filme f1 left join filme f2 on f2.idFilmeAnterior = f1.idFilme";
case 16:
	// d2 is left joined because f2 is null for films without a sequel, and an inner join there
	// would drop those rows.
	return "select f1.titulo, d1.nome, f2.titulo, d2.nome as sequencia from filme f1 left join filme f2 on f2.idFilmeAnterior = f1.idFilme join diretor d1 on f1.idDiretor = d1.idDiretor left join diretor d2 on f2.idDiretor = d2.idDiretor";
default:
	return "";
}
}

/**
 * Answers for list four: anti-joins, conditional outer joins and self-joins on elenco.
 */
public String listaQuatro (int questao){

switch (questao) {
case 1:
	return "select titulo, nome, altura from filme natural join elenco join ator using(idAtor) where altura > 1.9";
case 2:
	// count(distinct idAtor) counts each actor once per country even when the same actor appears
	// in several films.
	return "select pais, count(distinct idAtor) from ator natural join elenco group by pais order by 2 desc";
case 3:
	return "select nome from ator natural left join elenco where idFilme is null";
case 4:
	return "select titulo from filme where idFilmeAnterior is not null";
case 5:
	// The year range sits in the on clause, so directors with no film in 2005–2010 survive the
	// left join with a null ano and are kept by the where clause.
	return "select nome from diretor d left join  filme f on d.idDiretor = f.idDIretor and ano between 2005 and 2010 where ano is null";
case 6:
	return "select nome as ator, (sum(bilheteria)/1000000) as 'Bilheteria (em milhões)' from ator natural join elenco join filme using(idFilme) group by idAtor order by 2 desc";
case 7:
	return "select nome as ator, (min(bilheteria)/1000000) as 'Bilheteria mínima(em milhões)', (max(bilheteria)/1000000) as 'Bilheteria máxima(em milhões)' from ator natural join elenco join filme using(idFilme) group by idAtor having count(*) > 1 order by 2 desc";
case 8:
	return "select d.nome as diretor, a.nome as artista, count(*) as 'quant' from filme f natural join elenco e join ator a using(idAtor) join diretor d using(idDiretor) group by idDiretor, idAtor order by 3 desc";
case 9:
	return "select distinct titulo from filme natural join elenco natural join ator where sexo = 'F'";
case 10:
	// The female filter sits inside the joined group, so films with no actress get null sexo and
	// are the ones kept.
	return "select distinct titulo from filme natural left join (elenco join ator on elenco.idAtor = ator.idAtor and sexo = 'F') where sexo is null";
case 11:
	// Only the female cast matches ator in the left join, so count(ator.nome) counts actresses per
	// director, 0 when there are none.
	return "select diretor.nome, count(ator.nome) from diretor natural join filme natural join elenco left join ator on elenco.idAtor = ator.idAtor and ator.sexo = 'F' group by idDiretor";
case 12:
	return "select diretor.nome, count(distinct ator.nome) as 'Artistas Ingleses' from diretor natural join filme natural join elenco left join ator on elenco.idAtor = ator.idAtor and ator.pais = 'Inglaterra' group by idDiretor";
case 13:
	return "select distinct titulo from filme f natural join elenco e1 join ator a1 using(idAtor) join elenco e2 using(idFilme) join ator a2 on (e2.idAtor = a2.idAtor) where a1.sexo='M' and a2.sexo='F'";
case 14:
	// The <> condition drops self-pairs, but each pair still shows twice, as (A, B) and as (B, A).
	return "select a1.nome, a2.nome, count(*) from ator a1 join elenco e1 using (idAtor) join elenco e2 on e2.idFilme = e1.idFilme join ator a2 on e2.idAtor = a2.idAtor and a1.idAtor <> a2.idAtor group by a1.idAtor, a2.idAtor order by 3 desc";
case 15:
	return "select a1.nome, a2.nome, titulo from ator a1 join elenco e1 using (idAtor) join elenco e2 on e2.idFilme = e1.idFilme join ator a2 on e2.idAtor = a2.idAtor and a1.idAtor <> a2.idAtor join filme f on e1.idFIlme = f.idFilme"
			+ " where a1.nome = 'Michael Caine' and a2.nome = 'Morgan Freeman'";
case 16:
	// substr(titulo,1,1) takes the first letter, so the rows give a title count per initial, in
	// alphabetical order.
	return "select substr(titulo,1,1), count(*) from filme f1 group by substr(titulo,1,1) order by 1 asc";
default:
	return "";
}
}

/**
 * Answers for list five, built on subqueries, some/all comparisons and union.
 */
public String listaCinco (int questao){

switch (questao) {
case 1:
	return "select * from filme where idFilme in (select idFilmeAnterior from filme)";
case 2:
	return "select round(avg(altura),2) as 'altura média' from ator where idAtor in (select idAtor from elenco natural join filme where ano > 2000)";
case 3:
	// Not in against elenco keeps films whose idFilme never shows up in any cast row.
	return "select titulo from filme where idFilme not in (select idFilme from elenco)";
case 4:
	return "select nome from ator where idAtor not in ( select idAtor from filme natural join diretor natural join elenco where nacionalidade = 'EUA' )";
case 5:
	return "select nome from ator where idAtor not in (select idAtor from filme natural join diretor natural join elenco where nacionalidade <> 'EUA')";
case 6:
	return "select titulo from filme natural join elenco natural join ator where altura = (select max(altura) from ator)";
case 7:
	return "select distinct diretor.nome from diretor natural join filme natural join elenco join ator on elenco.idAtor = ator.idAtor where altura = (select max(altura) from ator)";
case 8:
	// custo > some(...) holds when the cost beats at least one box office value, so any film
	// dearer than the lowest bilheteria qualifies.
	return "select titulo, custo/1000000 as 'custo em milhoes' from filme where custo > some (select bilheteria from filme) order by 2 desc";
case 9:
	return "select nome from ator where pais = 'EUA' union select nome from diretor where nacionalidade = 'EUA'";
case 10:
	// Union removes duplicate names, so a person listed as both actor and director from EUA is
	// counted once.
	return "select count(*) from ( select nome from ator where pais = 'EUA' union select nome from diretor where nacionalidade = 'EUA' ) as tab";
case 11:
	// Having count(distinct sexo) = 2 keeps only films whose cast includes both sexes.
	return "select titulo, sexo from filme natural join elenco join ator using(idAtor) group by idFilme having count(distinct sexo) = 2";
case 12:
	return "select titulo, sexo from filme natural join elenco join ator using(idAtor) group by idFilme having count(distinct sexo) = 1";
case 13:
	// Each correlated subquery counts the cast of the outer film f for one sex, so a film with no
	// cast still shows 0 and 0.
	return "select titulo, "
			+ "(select count(*) from elenco natural join ator where sexo = 'F' and idFilme = f.idFilme) as F, "
			+ "(select count(*) from elenco natural join ator where sexo = 'M' and idFilme = f.idFilme) as M "
			+ "from filme f";
case 14:
	return "select nome, "
			+ "(select count(*) from elenco natural join ator natural join filme where sexo = 'F' and idDiretor = d.idDiretor) as F, "
			+ "(select count(*) from elenco natural join ator natural join filme where sexo = 'M' and idDiretor = d.idDiretor) as M "
			+ "from diretor d";
case 15:
	return "select nome, max(cont) from (select diretor.nome, count(*) as cont from diretor natural join filme natural join elenco join ator on elenco.idAtor = ator.idAtor where sexo = 'F' group by diretor.idDiretor order by cont desc) as tab";
case 16:
	// The inline union builds a table of the letters A to F, and the left join with count(titulo)
	// reports 0 for a letter no title starts with.
	return "select tab.letra,"
			+ " count(titulo)"
			+ " from (select 'A' as letra"
			+ " union select 'B' "
			+ "union select 'C' "
			+ "union select 'D' as letra "
			+ "union select 'E' "
			+ "union select 'F') as tab "
			+ "left join filme on substr(titulo,1,1) = tab.letra "
			+ "group by tab.letra";
default:
	return "";
}
}

/**
 * Answers for list six: more subqueries compared against averages, minimums and per-film counts.
 */
public String listaSeis (int questao) {

switch (questao) {
case 1:
	return "select * from filme where idFilme in (select idFilme from elenco natural join ator where pais = 'EUA')";

case 2:
	return "select avg(year(now()) - year(nasc)) from ator where idAtor in (select idAtor from elenco natural join filme join diretor using(idDiretor) where diretor.nome = 'steven spielberg')";

case 3:
	return "select nome from ator where idAtor not in (select idAtor from elenco)";

case 4:
	return "select nome from diretor where "
			+ "idDiretor not in (select idDiretor from filme natural join elenco join ator on elenco.idAtor = ator.idAtor where nome = 'Leonardo DiCaprio')";

case 5:
	// The having clause equates the director's DiCaprio films with all of that director's films,
	// so only directors who cast him in every film are kept.
	return "SELECT d.nome FROM diretor d JOIN filme f ON d.idDiretor = f.idDiretor JOIN elenco e ON e.idFilme = f.idFilme JOIN ator a ON e.idAtor = a.idAtor WHERE a.nome = 'Leonardo DiCaprio' GROUP BY d.idDiretor HAVING COUNT(f.idFilme) = (SELECT COUNT(*) FROM filme WHERE idDiretor = d.idDiretor)";

case 6:
	return "select titulo, nome, (year(now())-year(nasc)) from filme natural join elenco natural join ator where nasc = (select min(nasc) from ator)";

case 7:
	return "select titulo, ano, (custo/1000000) as 'custo em milhões' from filme where custo > (select avg(custo) from filme) order by custo";

case 8:
	return "select nome, (avg(custo)/1000000) as 'custo médio em milhões' from diretor natural join filme group by idDiretor having avg(custo) > (select avg(custo) from filme)";

case 9:
	return "select titulo from elenco natural join ator natural join filme where pais = 'Inglaterra' union select titulo from  filme natural join diretor where nacionalidade = 'Inglaterra'";

case 10:
	// Union all keeps duplicates, so the actor and director nationalities are all counted; a plain
	// union would count each country once.
	return "select pais, count(*) from (select pais from ator union all select nacionalidade from diretor) as tab group by pais order by 2 desc";

case 11:
	// tab holds the film or films with the lowest bilheteria, and every film whose custo is above
	// that amount is paired with it.
	return "select filme.titulo, filme.custo/1000000 as 'custo em milhões', tab.titulo 'filme com menor bilheteria', tab.nome as diretor, tab.bilheteria/1000000 'bilheteria em milhões' from"
			+ " filme join (select titulo, nome, bilheteria from filme natural join diretor where bilheteria = "
			+ "(select min(bilheteria) from filme )) as tab on filme.custo > tab.bilheteria";

case 12:
	// g1 and g2 are the same per-film cast count joined twice, once for the original film and once
	// for its sequel.
	return "select f1.titulo,g1.cont as qtdAtores, f2.titulo as sequencia, g2.cont as qtdAtores "
			+ "from filme f1 join filme f2 on f2.idFilmeAnterior = f1.idFilme "
			+ "join (select idFilme, count(*) as cont from elenco group by idFilme) as g1 on f1.idFilme = g1.idFilme "
			+ "join (select idFilme, count(*) as cont from elenco group by idFilme) as g2 on f2.idFilme = g2.idFilme";

case 13:
	return "select titulo, count(ator.idAtor) from filme natural join elenco join ator on elenco.idAtor = ator.idAtor where pais = 'Inglaterra' group by idFilme having count(ator.idAtor) >= 2";

case 14:
	// English actors match only through the on clause, so films with one or no English actor stay
	// in with a count of 1 or 0.
	return "select titulo, count(ator.idAtor) from filme natural join elenco left join ator on elenco.idAtor = ator.idAtor and pais = 'Inglaterra' group by idFilme having count(ator.idAtor) < 2";

case 15:
	// A director qualifies only by appearing in both subqueries, that is, with English and
	// non-English actors in their casts.
	return "select nome from diretor where idDiretor in (select idDiretor from filme natural join elenco natural join ator where pais = 'Inglaterra') and " +
			"idDiretor in (select idDiretor from filme natural join elenco natural join ator where pais <> 'Inglaterra')";

case 16:
	// count(distinct idDiretor) counts each director once even when an actor made several films
	// with them.
	return "select  a.nome, count(*) as filmes, count(distinct idDiretor) as diretores from filme f join elenco e on e.idFilme = f.idFilme join ator a on a.idAtor = e.idAtor group by 1";

default:
	return "";
}
}

/**
 * Answers for list seven, mixing earlier techniques with tuple comparisons and nested derived
 * tables.
 */
public String listaSete (int questao) {

switch (questao) {
case 1:
	return "select * from ator where pais in ('Inglaterra', 'Irlanda do Norte' ,'Escocia', 'Pais de Gales')";
case 2:
	// The span is the last film year minus the first, for actors with more than one film.
	return "select nome, max(ano)-min(ano) from ator natural join elenco natural join filme group by idAtor having count(*) >1";
case 3:
	return "select nome from diretor natural join filme group by idDiretor having count(*) =1";
case 4:
	// A film passes when custo is below a fifth of bilheteria: a custo of 10 and a bilheteria of
	// 60 give 60 * 0.2 = 12, so it is listed.
	return "select titulo, custo, bilheteria from filme where custo < bilheteria * 0.2";
case 5:
	return "select case when sexo='F' then 'Feminino' else 'Masculino' end, avg(year(now()) - year(nasc)) as 'Media de idade dos artistas' from ator group by sexo";
case 6:
	// count(elenco.idAtor) counts only the female cast kept by the inner join, so films without
	// actresses show 0.
	return "select titulo, count(elenco.idAtor) from filme natural left join (elenco join ator on elenco.idAtor = ator.idAtor and sexo = 'F') group by filme.idFilme order by 2 desc";
case 7:
	// The tuple test keeps directors whose name and film also show up as an actor's name and film,
	// that is, people who acted in their own films.
	return "select nome, titulo from diretor natural join filme where (nome,idFilme) in (select nome,idFilme from ator natural join elenco)";
case 8:
	// < all requires the box office to be below every cost in the subquery, so it must be lower
	// than the cheapest of those films.
	return "select titulo, bilheteria from filme where bilheteria < all (select custo from filme natural join diretor where nome like'%Nolan') order by 2 desc";
case 9:
	return "select titulo, custo from filme where custo > all (select bilheteria from filme natural join diretor where nome='roberto benigni')order by 2 desc";
case 10:
	return "select titulo, custo from filme where custo > some (select min(bilheteria) from filme group by idDiretor)";
case 11:
	return "select idDiretor, max(custo) from (select idDiretor, avg(custo) as custo from filme group by idDiretor order by 2 desc) as tab";
case 12:
	// The inner derived table averages custo per director, and the outer one keeps the largest
	// average before the join to diretor adds the name.
	return "select nome, custo from (select idDiretor, max(custo) as custo from (select idDiretor, avg(custo) as custo from filme group by idDiretor order by 2 desc) as tab) as tab natural join diretor";
case 13:
	return	"select titulo, " +
				"( " +
				"select count(*) " +
				"from elenco " +
				"natural join ator " +
				"where pais='EUA' " +
				"and elenco.idFilme = filme.idFilme " +
				") as americanos, " +
				"( " +
				"select count(*) " +
				"from elenco " +
				"natural join ator " +
				"where pais<>'EUA' " +
				"and elenco.idFilme = filme.idFilme " +
				") as 'nao americanos' " +
				"from filme";
case 14:
	// The actor's film count with this director must equal the director's total film count, so
	// only actors in all of those films remain.
	return "select ator.nome " +
			"from filme " +
			"natural join diretor " +
			"natural join elenco " +
			"join ator using(idAtor) " +
			"where diretor.nome = 'Martin Scorcese' " +
			"group by ator.idAtor " +
			"having count(*) = ( " +
			"select count(*) " +
			"from filme natural join diretor " +
			"where nome = 'Martin Scorcese' " +
			")";
case 15:
	// The natural join matches on idDiretor and cont, so a row survives only when an actor's film
	// count with a director equals that director's whole film count.
	return "select artista, diretor " +
			"from ( " +
			"select ator.nome as artista, diretor.nome as diretor, idDiretor, count(*) as cont " +
			"from filme natural join diretor natural join elenco join ator using(idAtor) " +
			"group by idAtor, idDiretor " +
			") as contagemAtor " +
			"natural join ( " +
			"select idDiretor, count(*) as cont " +
			"from filme " +
			"group by idDiretor " +
			") as contagemDiretor";
case 16:
	// The literal second column tags each row as 'Artista' or 'Diretor', and ordering by it groups
	// the two kinds together.
	return "select nome, 'Artista' from ator where pais = 'EUA' union select nome, 'Diretor' from diretor where nacionalidade = 'EUA' order by 2";
default:
	return "";
}
}

}
