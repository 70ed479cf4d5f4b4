/*
 * Keeps the list of activities, each tied to a project, and keeps every row aligned by position
 * with four detail tables in CBData.ActLista and with a tab of the activities page. Adding,
 * inserting and deleting a row go through the base row operation first and then adicionar_linha or
 * remover, and actualizar renumbers rows, detail tables and tab titles. Copying and moving rows
 * are refused. In XML each row carries its detail tables, written by xmlPrintInternal and handed
 * the nested elements back through getHandler, using the row being read.
 */
package fme;

/**
 * The activities, each linked to a project. Row n, entry n of each CBData.ActLista list and tab n
 * of the activities page belong to activity n+1, as Tecnicos keeps its curricula.
 */
class CBTabela_ActivIDT extends CBTabela {

	@Override
	public String getPagina() {
		return "Actividades";
	}

	Frame_Actividades PAG;

	CBTabela_ActivIDT() {
		tag = "ActivIDT";

		PAG = (Frame_Actividades) fmeFrame.Paginas.getPage("Actividades");
		if (PAG == null)
			return;

		started = true;
		// an activity's detail tables are saved inside its row, even when the row is empty
		force_xml = true;

		cols = new CHTabColModel[4];

		cols[0] = new CHTabColModel("n_ordem", "N.º", true, false, true, null);
		cols[1] = new CHTabColModel("design", "Designação da Actividade", true, true, true, null);
		cols[2] = new CHTabColModel("id_proj", null, true, false, false, null);
		cols[3] = new CHTabColModel("id_proj_d", "Projecto", false, true, true, null);

		// df_nlines is 0, so the table starts empty, and Clear or a delete never refills it with
		// rows that have no detail tables.
		init_dados(0);

		init_handler(PAG.getJTable_ActivIDT());
		PAG.getJTable_ActivIDT().addKeyListener(new TableKeyListener(this));
		handler.width = PAG.getJScrollPane_ActivIDT().getWidth() - 20;

		// The three shown widths add up to the whole table width: 0.06 + 0.54 + 0.40 = 1.
		handler.set_col_text(0, 0.060, "C");
		handler.set_col_text(1, 0.540, null);
		handler.set_col_comboD(3, 0.400, null, CTabelas.ProjIDT, 1, 300);
	}

	/** Gives activity n+1 its pages and tables, at position n. */
	void adicionar_linha(int n) {
		Frame_ActTarefas t = new Frame_ActTarefas();
		Frame_ActResultados r = new Frame_ActResultados();
		Frame_ActRecursos rc = new Frame_ActRecursos();
		// Inserting at n shifts the later entries up by one; actualizar then gives them their new
		// numbers.
		CBData.ActLista.Lista_Tarefas.insertElementAt(new CBTabela_ActTarefas(t, n + 1), n);
		CBData.ActLista.Lista_Resultados.insertElementAt(new CBTabela_ActResultados(r, n + 1), n);
		// Both resource tables share one Frame_ActRecursos page.
		CBData.ActLista.Lista_RecursosInt.insertElementAt(new CBTabela_ActRecursosInt(rc), n);
		CBData.ActLista.Lista_RecursosExt.insertElementAt(new CBTabela_ActRecursosExt(rc), n);
		PAG.nova_actividade(n, t, r, rc);
		actualizar();
	}

	/** Numbers the rows, the detail tables and the tabs after a change of position. */
	void actualizar() {
		numerar(0);
		CBData.ActLista.started = dados.size() > 0;
		// Assumes each ActLista list and the tab pane have at least as many entries as there are
		// rows.
		for (int i = 0; i < dados.size(); i++) {
			((CBTabela_ActTarefas) CBData.ActLista.Lista_Tarefas.elementAt(i)).index = i + 1;
			((CBTabela_ActResultados) CBData.ActLista.Lista_Resultados.elementAt(i)).index = i + 1;
			PAG.jTabbedPane.setTitleAt(i, "Actividade " + (i + 1));
		}
		CTabelas.Tarefas.refresh();
		CTabelas.ActivIDT.refresh();
		handler.j.repaint();
	}

	boolean on_add_row() {
		// The new row's index is the size before the base method adds it.
		int n = dados.size();
		if (!super.on_add_row())
			return false;
		adicionar_linha(n);
		return true;
	}

	boolean on_ins_row() {
		// Read before the base call, which inserts the new row at the selected index; when that
		// call refuses, no detail tables are made.
		int n = handler.j.getSelectedRow();
		if (!super.on_ins_row())
			return false;
		adicionar_linha(n);
		return true;
	}

	boolean on_del_row() {
		// Read before the base call, since removing the row changes the selection.
		int n = handler.j.getSelectedRow();
		if (!super.on_del_row())
			return false;
		remover(n);
		actualizar();
		return true;
	}

	void remover(int n) {
		CBData.ActLista.Lista_Tarefas.remove(n);
		CBData.ActLista.Lista_Resultados.remove(n);
		CBData.ActLista.Lista_RecursosInt.remove(n);
		CBData.ActLista.Lista_RecursosExt.remove(n);
		PAG.jTabbedPane.removeTabAt(n);
	}

	// rows are bound by position to their detail tables
	boolean on_copy_row() {
		return false;
	}

	boolean on_up_row() {
		return false;
	}

	void Clear() {
		super.Clear();
		// The rows are already gone; this removes every detail table and tab, and actualizar then
		// sets ActLista.started to false.
		while (CBData.ActLista.Lista_Tarefas.size() > 0)
			remover(0);
		actualizar();
	}

	@Override
	void on_update(String colname, int nRow, String v) {
		// Code and description are kept in step through CTabelas.ProjIDT.lookup, and an empty
		// value empties the other column; setColValue does not call on_update, so the two updates
		// do not trigger each other.
		if (colname.equals("id_proj_d"))
			setColValue("id_proj", nRow, v.length() > 0 ? CTabelas.ProjIDT.lookup(1, v, 0) : "");
		if (colname.equals("id_proj"))
			setColValue("id_proj_d", nRow, v.length() > 0 ? CTabelas.ProjIDT.lookup(0, v, 1) : "");
		actualizar();
	}

	@Override
	String on_xml(String tag, int row, String v) {
		// The description is written next to the project code.
		return tag.equals("id_proj") ? _lib.xml_encode("id_proj_d", getColValue("id_proj_d", row)) : "";
	}

	String xmlPrintInternal(int row) {
		return ((CBTabela) CBData.ActLista.Lista_Tarefas.elementAt(row)).xmlPrint()
				+ ((CBTabela) CBData.ActLista.Lista_Resultados.elementAt(row)).xmlPrint()
				+ ((CBTabela) CBData.ActLista.Lista_RecursosInt.elementAt(row)).xmlPrint()
				+ ((CBTabela) CBData.ActLista.Lista_RecursosExt.elementAt(row)).xmlPrint();
	}

	public XMLDataHandler getHandler(String path) {
		// xml_row is the activity row opened by the last Reg in xmlBegin, whose on_add_row has
		// already created that row's detail tables.
		if (path.endsWith("/Reg/ActTarefas"))
			return (XMLDataHandler) CBData.ActLista.Lista_Tarefas.elementAt(xml_row);
		if (path.endsWith("/Reg/ActResultados")) {
			// milestones name their task among this activity's tasks
			CTabelas.TarefasF1.set_filter(2, Integer.toString(xml_row + 1));
			return (XMLDataHandler) CBData.ActLista.Lista_Resultados.elementAt(xml_row);
		}
		if (path.endsWith("/Reg/ActRecursosInt"))
			return (XMLDataHandler) CBData.ActLista.Lista_RecursosInt.elementAt(xml_row);
		if (path.endsWith("/Reg/ActRecursosExt"))
			return (XMLDataHandler) CBData.ActLista.Lista_RecursosExt.elementAt(xml_row);
		return null;
	}

	CHValid_Grp validar(CHValid_Grp err_list) {
		if (err_list == null)
			err_list = new CHValid_Grp(this, "Actividades dos projectos de I&DT");
		if (isEmpty())
			err_list.add_msg(new CHValid_Msg("activ_idt", "Lista vazia"));
		for (int i = 0; i < dados.size(); i++) {
			// The mask requires the designation and the project on every filled row.
			TabError e[] = isIncompletAll(i, "-R-R");
			for (int ii = 0; e != null && ii < e.length; ii++)
				err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o")));
		}
		return err_list;
	}
}
