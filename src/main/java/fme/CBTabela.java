package fme;

import java.util.Vector;

import javax.swing.JTable;

/**
 * Rows of a table of the form (dados, each a String[cols.length], "" when empty), tied to a JTable
 * through a CHTable, written to and read from XML as <tag><Reg><col>v</col>...</Reg>...</tag>.
 */
abstract class CBTabela implements XMLDataHandler {

	String tag;
	boolean started = false;
	CHTabColModel[] cols;
	Vector dados = new Vector();
	CHTable handler;
	GroupableTableHeaderUI ui;
	// write empty rows too
	boolean force_xml = false;
	// in a fixed grid, the column whose value names the row
	int keyCol = -1;
	int df_nlines = 0;
	// the row being read from XML
	int xml_row = -1;

	public abstract String getPagina();

	String[] nova_linha() {
		String[] r = new String[cols.length];
		for (int i = 0; i < r.length; i++)
			r[i] = "";
		return r;
	}

	void init_dados(int n) {
		df_nlines = n;
		dados.clear();
		for (int i = 0; i < n; i++)
			dados.add(nova_linha());
	}

	void init_handler(JTable j) {
		init_handler(new CHTable(), j);
	}

	void init_handler(CHTable h, JTable j) {
		handler = h;
		h.init(this, j);
	}

	int getColIndex(String col) {
		for (int i = 0; i < cols.length; i++)
			if (cols[i].name.equals(col))
				return i;
		return -1;
	}

	String getColValue(String col, int row) {
		return ((String[]) dados.elementAt(row))[getColIndex(col)];
	}

	void setColValue(String col, int row, String v) {
		((String[]) dados.elementAt(row))[getColIndex(col)] = v;
		if (handler != null)
			handler.j.repaint();
	}

	boolean isRowEmpty(int row) {
		String[] r = (String[]) dados.elementAt(row);
		for (int i = 0; i < cols.length; i++)
			if (cols[i].editable && r[i].length() > 0)
				return false;
		return true;
	}

	boolean isEmpty() {
		for (int i = 0; i < dados.size(); i++)
			if (!isRowEmpty(i))
				return false;
		return true;
	}

	/** For a filled row, the columns marked 'R' in mask that are empty; null when none. */
	TabError[] isIncompletAll(int row, String mask) {
		if (isRowEmpty(row))
			return null;
		Vector v = new Vector();
		String[] r = (String[]) dados.elementAt(row);
		for (int i = 0; i < cols.length && i < mask.length(); i++)
			if (mask.charAt(i) == 'R' && r[i].length() == 0)
				v.add(new TabError(row, cols[i]));
		return v.isEmpty() ? null : (TabError[]) v.toArray(new TabError[v.size()]);
	}

	boolean isUnique(String col) {
		for (int i = 0; i < dados.size(); i++)
			for (int j = i + 1; j < dados.size(); j++)
				if (getColValue(col, i).length() > 0 && getColValue(col, i).equals(getColValue(col, j)))
					return false;
		return true;
	}

	void numerar(int nCol) {
		for (int i = 0; i < dados.size(); i++)
			((String[]) dados.elementAt(i))[nCol] = Integer.toString(i + 1);
	}

	/* row operations on the selected row -------------------------------- */

	void linhas_mudaram(int sel) {
		handler.model.fireTableDataChanged();
		if (sel >= 0 && sel < dados.size())
			handler.j.getSelectionModel().setSelectionInterval(sel, sel);
	}

	boolean on_add_row() {
		handler.stop_editing();
		dados.add(nova_linha());
		linhas_mudaram(dados.size() - 1);
		return true;
	}

	boolean on_ins_row() {
		return on_ins_row(true);
	}

	boolean on_ins_row(boolean check) {
		handler.stop_editing();
		int n = handler.j.getSelectedRow();
		if (n < 0 || (check && !del_ins_ok("Inserir")))
			return false;
		dados.insertElementAt(nova_linha(), n);
		linhas_mudaram(n);
		return true;
	}

	boolean on_del_row() {
		return on_del_row(true);
	}

	boolean on_del_row(boolean check) {
		handler.stop_editing();
		int n = handler.j.getSelectedRow();
		if (n < 0 || (check && !del_ins_ok("Apagar")))
			return false;
		dados.remove(n);
		while (dados.size() < df_nlines)
			dados.add(nova_linha());
		linhas_mudaram(Math.min(n, dados.size() - 1));
		return true;
	}

	boolean on_copy_row() {
		handler.stop_editing();
		int n = handler.j.getSelectedRow();
		if (n < 0)
			return false;
		dados.insertElementAt(((String[]) dados.elementAt(n)).clone(), n + 1);
		linhas_mudaram(n + 1);
		return true;
	}

	boolean on_up_row() {
		handler.stop_editing();
		int n = handler.j.getSelectedRow();
		if (n < 1)
			return false;
		dados.insertElementAt(dados.remove(n), n - 1);
		linhas_mudaram(n - 1);
		return true;
	}

	/* hooks ------------------------------------------------------------- */

	boolean del_ins_ok(String option) {
		return true;
	}

	/** Called after every cell the user edits, and for every value read from XML. */
	void on_update(String col, int row, String v) {
	}

	/** Extra XML after column tag of row (descriptions of codes). */
	String on_xml(String tag, int row, String v) {
		return "";
	}

	public void on_external_update(String tag) {
	}

	String xmlPrintInternal(int row) {
		return "";
	}

	/** Fills the combo of a comboF column for row. */
	void _filter_populate(SteppedComboBox cbo, int row) {
	}

	/** Back to df_nlines empty rows; a fixed grid keeps its codes and labels. */
	void Clear() {
		if (handler != null)
			handler.stop_editing();
		xml_row = -1;
		if (handler instanceof CHTabQuadro) {
			for (int i = 0; i < dados.size(); i++)
				for (int c = 0; c < cols.length; c++)
					if (cols[c].editable)
						((String[]) dados.elementAt(i))[c] = "";
		} else
			init_dados(df_nlines);
		if (handler != null)
			linhas_mudaram(-1);
	}

	/* XML ----------------------------------------------------------------- */

	public String xmlPrint() {
		String xml = "<" + tag + ">\n";
		for (int i = 0; i < dados.size(); i++) {
			if (!force_xml && isRowEmpty(i))
				continue;
			xml += "<Reg>\n";
			for (int c = 0; c < cols.length; c++) {
				if (!cols[c].xml)
					continue;
				String v = getColValue(cols[c].name, i);
				xml += _lib.xml_encode(cols[c].name, v) + on_xml(cols[c].name, i, v);
			}
			xml += xmlPrintInternal(i) + "</Reg>\n";
		}
		return xml + "</" + tag + ">\n";
	}

	public void xmlBegin(String path) {
		if (path.endsWith("/Reg")) {
			xml_row++;
			if (dados.size() < xml_row + 1)
				on_add_row();
		}
	}

	public XMLDataHandler getHandler(String path) {
		return null;
	}

	public void xmlValue(String path, String v) {
		int c = getColIndex(path.substring(path.lastIndexOf('/') + 1));
		if (c < 0 || !cols[c].xml || xml_row < 0 || !path.endsWith("/Reg/" + cols[c].name))
			return;
		if (c == keyCol) {
			for (int i = 0; i < dados.size(); i++)
				if (getColValue(cols[c].name, i).equals(v))
					xml_row = i;
			return;
		}
		((String[]) dados.elementAt(xml_row))[c] = v;
		on_update(cols[c].name, xml_row, v);
		if (handler != null)
			handler.j.repaint();
	}
}
