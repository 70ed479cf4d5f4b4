package fme;

import java.util.Vector;

/**
 * Validation messages of a table, register or page, with the groups below it.
 */
class CHValid_Grp {

	String titulo;
	String pagina;
	Vector msgs = new Vector();
	Vector grps = new Vector();

	CHValid_Grp(String titulo) {
		this.titulo = titulo;
	}

	CHValid_Grp(CBTabela t, String titulo) {
		this(titulo);
		pagina = t.getPagina();
	}

	CHValid_Grp(CBRegisto r, String titulo) {
		this(titulo);
		pagina = r.pagina;
	}

	void add_msg(CHValid_Msg m) {
		msgs.add(m);
	}

	void add_grp(CHValid_Grp g) {
		grps.add(g);
	}

	/** Messages here and below. */
	int count() {
		int n = msgs.size();
		for (int i = 0; i < grps.size(); i++)
			n += ((CHValid_Grp) grps.elementAt(i)).count();
		return n;
	}
}
