package fme;

import java.util.Vector;

import javax.swing.JComboBox;

/**
 * A code table: rows of String columns (0 code, 1 description, 2 extra). Dynamic tables override
 * refresh to read their rows from the form.
 */
class CTabela {

	Vector dados = new Vector();
	int filtro_col = -1;
	String filtro_v;

	CTabela() {
	}

	CTabela(String[][] linhas) {
		for (int i = 0; i < linhas.length; i++)
			dados.add(linhas[i]);
	}

	void refresh() {
	}

	/** Reads the rows of t whose two columns are filled, with the extra column value e. */
	void ler(CBTabela t, String c0, String c1, String e) {
		for (int i = 0; t != null && t.started && i < t.dados.size(); i++)
			if (t.getColValue(c0, i).length() > 0 && t.getColValue(c1, i).length() > 0)
				dados.add(new String[] { t.getColValue(c0, i), t.getColValue(c1, i), e });
	}

	/** The rows that pass the filter. */
	Vector linhas() {
		Vector v = new Vector();
		for (int i = 0; i < dados.size(); i++) {
			String[] r = (String[]) dados.elementAt(i);
			if (filtro_col < 0 || filtro_v.equals(r[filtro_col]))
				v.add(r);
		}
		return v;
	}

	String lookup(int fromCol, String v, int toCol) {
		Vector l = linhas();
		for (int i = 0; i < l.size(); i++)
			if (((String[]) l.elementAt(i))[fromCol].equals(v))
				return ((String[]) l.elementAt(i))[toCol];
		return "";
	}

	void set_filter(int col, String v) {
		filtro_col = col;
		filtro_v = v;
	}

	int getIndexFromCode(String code) {
		Vector l = linhas();
		for (int i = 0; i < l.size(); i++)
			if (((String[]) l.elementAt(i))[0].equals(code))
				return i;
		return -1;
	}

	void _populateComboBox(JComboBox cbo) {
		_populateComboBox(cbo, 1);
	}

	void _populateComboBox(JComboBox cbo, int col) {
		Vector l = linhas();
		cbo.removeAllItems();
		cbo.addItem("");
		for (int i = 0; i < l.size(); i++)
			cbo.addItem(((String[]) l.elementAt(i))[col]);
	}
}
