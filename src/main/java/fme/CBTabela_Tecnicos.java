/*
 * Keeps a table of technical staff in step with one curriculum tab per row: entry n of
 * Lista_Curricula, tab n of the CurricInt_N tabbed pane and row n always describe the same person.
 * Row add, insert and delete run the base-class change first, then add or remove the matching
 * curriculum and tab, then call actualizar. actualizar renumbers column 0 as 1..n, rewrites the
 * "tecnico" references held by every activity internal-resources table, and copies each row's name
 * and NIF into its curriculum and tab title. On XML load, xmlBegin counts Reg elements and adds
 * rows as needed, and getHandler sends each Curricula element to the curriculum of the row being
 * read.
 */
package fme;

import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * Staff table whose rows own curriculum pages; every structural change must keep Lista_Curricula,
 * the tabs and dados at equal indexes.
 */
class CBTabela_Tecnicos extends CBTabela {

	public String getPagina() { return "Tecnicos"; }

	/**
	 * One CBRegisto_CurricTec per row, at the same index as its row and its tab.
	 */
	Vector Lista_Curricula = new Vector();

	Frame_Tecnicos PAG;

	/**
	 * If the Tecnicos page is not registered, initialize is skipped, leaving the object without
	 * columns, handler or curricula.
	 */
	CBTabela_Tecnicos()
	{
		this.tag = "Tecnicos";

		PAG = (Frame_Tecnicos) fmeFrame.Paginas.getPage("Tecnicos");
		if (PAG == null) return;

		initialize();
	}

	/**
	 * page must not be null, since initialize dereferences it at once.
	 */
	CBTabela_Tecnicos(Frame_Tecnicos page)
	{
		this.tag = "Tecnicos";

		PAG = page;
		initialize();
	}

	void initialize()
	{
		PAG.CBData_Tecnicos = this;
		force_xml = true;

		started = true;

		// Code columns (genero, vinculo, grau_acad, area_func) each pair with a "_d" description
		// column; on_update keeps each pair in step and on_xml writes the description next to the
		// code.
		cols = new CHTabColModel[20];
		cols[0] = new CHTabColModel("n_ordem", "Nº", true, false, true, null);
		cols[1] = new CHTabColModel("nif", "NIF", true, true, true, CFLib.VLD_NIF);
		cols[2] = new CHTabColModel("nome", "Nome", true, true, true, null);
		cols[3] = new CHTabColModel("genero", null, true, false, false, null);
		cols[4] = new CHTabColModel("genero_d", "Género", false, true, true, null);
		cols[5] = new CHTabColModel("vinculo", null, true, false, false, null);
		cols[6] = new CHTabColModel("vinculo_d", "Vínculo", false, true, true, null);
		cols[7] = new CHTabColModel("nova_cont", "Nova<br>Contrat.", true, true, true, null);
		cols[7].is_check = true;
		cols[8] = new CHTabColModel("grau_acad", null, true, false, false, null);
		cols[9] = new CHTabColModel("grau_acad_d", "Nível de<br>Habilitações", false, true, true, null);
		cols[10] = new CHTabColModel("data_contr", "Data<br>Contratação", true, true, true, CFLib.VLD_DATA);
		cols[11] = new CHTabColModel("area_func", null, true, false, false, null);
		cols[12] = new CHTabColModel("area_func_d", "Área<br>Funcional", false, true, true, null);
		cols[13] = new CHTabColModel("taxa_segs", "Taxa de<br>Segurança<br>Social", true, true, true, CFLib.VLD_PERC);
		cols[14] = new CHTabColModel("htrab_sem", "Horas de<br>Trabalho<br>Semanais", true, true, true, CFLib.VLD_VALOR);
		cols[15] = new CHTabColModel("imput_idt", "%<br>Imputação<br>ao IDT", true, true, true, CFLib.VLD_PERC);
		cols[16] = new CHTabColModel("venc_mes", "Remuneração<br>Mensal", true, true, true, CFLib.VLD_VALOR);
		cols[17] = new CHTabColModel("act_sal_1", "% Actualização Salarial - Ano 1", true, true, true, CFLib.VLD_PERC_0);
		cols[18] = new CHTabColModel("act_sal_2", "% Actualização Salarial - Ano 2", true, true, true, CFLib.VLD_PERC_0);
		cols[19] = new CHTabColModel("act_sal_3", "% Actualização Salarial - Ano 3", true, true, true, CFLib.VLD_PERC_0);

		init_dados(6);
		init_handler(PAG.getJTable_Tecnicos());
		PAG.getJTable_Tecnicos().addKeyListener(new TableKeyListener(this));

		handler.width = PAG.getJScrollPane_Tecnicos().getWidth() - 20;
		// Builds the header with the generic "Ano 1".."Ano 3" labels; it must come after started
		// is set and cols is filled, or on_external_update returns early or fails on the column
		// lookups.
		this.on_external_update("");

		// Indexes here are cols indexes; the code columns 3, 5, 8 and 11 get no set_col call, and
		// the combo columns use the same lookup tables as on_update.
		handler.set_col_text(0, 0.025, "C");
		handler.set_col_text(1, 0.0575, null);
		handler.set_col_text(2, 0.175, null);
		handler.set_col_comboS(4, 0.05, null, CTabelas.Genero, 1, 75);
		handler.set_col_comboS(6, 0.05, null, CTabelas.Vinculo, 1, 60);
		handler.set_col_check(7, 0.048);
		handler.set_col_comboS(9, 0.08, null, CTabelas.NiveisQual, 1, 100);
		handler.set_col_text(10, 0.0575, null);
		handler.set_col_comboS(12, 0.1, null, CTabelas.AreasFunc, 1, 150);
		handler.set_col_text(13, 0.0575, "R");
		handler.set_col_text(14, 0.0575, "R");
		handler.set_col_text(15, 0.0575, "R");
		handler.set_col_text(16, 0.0675, "R");
		handler.set_col_text(17, 0.04, "R");
		handler.set_col_text(18, 0.04, "R");
		handler.set_col_text(19, 0.04, "R");

		// Registers this table with Params so ano_cand changes can relabel the salary-update
		// headers.
		CBData.Params.bind_ano_cand_update(this);

		// Creates one curriculum tab for each starting row so indexes line up from the start.
		for (int i = 0; i < dados.size(); i++)
			adicionar_linha(i);
	}

	/* ----------------------------- */

	void adicionar_linha(int n)
	{
		// Inserts a curriculum tab at index n titled by position (n = 0 gives "tec #1", later
		// retitled by actualizar); Name and NIF are made read-only because actualizar copies them
		// from the table.
		Frame_CurricInt_N curr_N = (Frame_CurricInt_N) fmeFrame.Paginas.getPage("CurricInt_N");

		Frame_CurricTec curr = curr_N.nova_pagina("tec #" + (n + 1), n);

		Lista_Curricula.insertElementAt(new CBRegisto_CurricTec(curr), n);
		curr.getJTextField_Nome().setEditable(false);
		curr.getJTextField_NIF().setEditable(false);
	}

	/* ----------------------------- */

	void on_row(int n)
	{
		// A negative index, as when nothing is selected, is ignored.
		if (n < 0) return;

		PAG.getJTable_Tecnicos().getSelectionModel().setSelectionInterval(n, n);

		Frame_CurricInt_N curr_N = (Frame_CurricInt_N) fmeFrame.Paginas.getPage("CurricInt_N");
		// Keeps the visible curriculum tab on the same index as the selected row.
		curr_N.jTabbedPane.setSelectedIndex(n);
	}

	/* ----------------------------- */

	boolean on_add_row()
	{
		// Taken before the base add, so it is the new row's index (3 rows give n = 3).
		int n = dados.size();

		if (!super.on_add_row())
			return false;

		adicionar_linha(n);
		actualizar();
		on_row(n);

		return true;
	}

	/* ----------------------------- */

	boolean on_copy_row()
	{
		// Returning false leaves the table unchanged, so no row can be copied here.
		return false;
	}

	/* ----------------------------- */

	boolean on_ins_row()
	{
		// The selected row is read before the insert; the new curriculum goes to that index and
		// later ones shift down, as the rows do.
		int n = handler.j.getSelectedRow();

		if (!super.on_ins_row(false))
			return false;

		adicionar_linha(n);
		actualizar();
		on_row(n);

		return true;
	}

	/* ----------------------------- */

	boolean on_up_row()
	{
		// Returning false keeps rows, and so their curricula, at their indexes.
		return false;
	}

	/* ----------------------------- */

	boolean on_del_row()
	{
		// Read before the base delete, which changes the selection.
		int n = handler.j.getSelectedRow();

		if (!super.on_del_row(true))
			return false;

		// Removes the curriculum and tab at the deleted row's index so later entries stay aligned.
		Lista_Curricula.remove(n);

		Frame_CurricInt_N curr_N = (Frame_CurricInt_N) fmeFrame.Paginas.getPage("CurricInt_N");
		curr_N.jTabbedPane.removeTabAt(n);

		// Keeps at least df_nlines curricula by appending one for the last row of dados.
		if (Lista_Curricula.size() < df_nlines)
			adicionar_linha(dados.size() - 1);

		actualizar();

		return true;
	}

	/* ----------------------------- */

	void Clear()
	{
		super.Clear();

		// Drops the curricula and tabs past the starting rows, so that entry n of Lista_Curricula
		// and tab n still belong to row n, and starts the XML row count again.
		Frame_CurricInt_N curr_N = (Frame_CurricInt_N) fmeFrame.Paginas.getPage("CurricInt_N");
		while (Lista_Curricula.size() > dados.size()) {
			Lista_Curricula.remove(dados.size());
			curr_N.jTabbedPane.removeTabAt(dados.size());
		}
		// Surviving curricula are emptied, not rebuilt, so their tabs stay in place.
		for (int i = 0; i < Lista_Curricula.size(); i++)
			((CBRegisto_CurricTec) Lista_Curricula.elementAt(i)).Clear();
		xml_input_counter = -1;

		// Renumbers and retitles the remaining tabs from the now empty rows.
		actualizar();
	}

	/* ----------------------------- */

	void numerar(int nCol)
	{
		// velho holds each row's number before renumbering and novo its position-based number;
		// rows numbered 1, 3, 4 become 1, 2, 3, and an activity pointing to "3" is rewritten to
		// "2".
		String[] velho = new String[dados.size()];
		String[] novo = new String[dados.size()];

		int n = 1;
		for (int i = 0; i < dados.size(); i++) {
			velho[i] = ((String[]) dados.elementAt(i))[nCol];
			novo[i] = Integer.toString(n++);
			((String[]) dados.elementAt(i))[nCol] = novo[i];
		}

		// Refreshed before the lookups below so descriptions reflect the new numbering.
		CTabelas.RecursoInt.refresh();

		for (int t = 0; t < CBData.ActLista.Lista_RecursosInt.size(); t++) {
			CBTabela_ActRecursosInt tab = (CBTabela_ActRecursosInt) CBData.ActLista.Lista_RecursosInt.elementAt(t);

			// Ends any edit in progress so it cannot write an old value back over the rewritten
			// cells.
			tab.handler.stop_editing();

			for (int i = 0; i < tab.dados.size(); i++) {
				String tecnico = tab.getColValue("tecnico", i);

				// Empty references are left as they are.
				if (!tecnico.equals("")) {
					String tecnico_d = "";
					// A reference that matches no old number keeps its value but gets an empty
					// tecnico_d.
					for (int j = 0; j < dados.size(); j++) {
						if (tecnico.equals(velho[j])) {
							tecnico = novo[j];
							if (tecnico.length() > 0)
								tecnico_d = CTabelas.RecursoInt.lookup(0, tecnico, 1);
							break;
						}
					} // for
					tab.setColValue("tecnico_d", i, tecnico_d);
					tab.setColValue("tecnico", i, tecnico);
				} // if
			} // for

			// Refills the activity table's technician combo from the refreshed list.
			if (tab.tecnicos != null)
				CTabelas.RecursoInt._populateComboBox(tab.tecnicos);
		}
	}

	/* ----------------------------- */
	// Verifica se a linha do técnico onde se vai apagar (ou inserir) uma linha está vazia...
	// ...caso esteja, a operação é permitida. Caso não, verifica se esse técnico ou um superior tem actividades alocadas.
	// ...Se os RecursosInt (Act) os indicarem, então não deixa efectuar a operação

	boolean del_ins_ok(String option)
	{
		// Commits any edit first so n_ordem is read as currently shown.
		handler.stop_editing();
		int n = handler.j.getSelectedRow();

		boolean em_uso = false;
		String msg = "";

		// A row with an empty n_ordem may be deleted or inserted at without checks.
		String n_ordem = this.getColValue("n_ordem", n);

		if (n_ordem.length() > 0) {
			if (!CBData.ActLista.started) //verifica se a tabela de actividades começou a ser preenchida
				return true;

			for (int x = 0; x < CBData.ActLista.Lista_RecursosInt.size(); x++) {

				CBTabela_ActRecursosInt rec_int = (CBTabela_ActRecursosInt) CBData.ActLista.Lista_RecursosInt.elementAt(x);

				for (int j = 0; j < rec_int.dados.size(); j++) {
					String tecnico = rec_int.getColValue("tecnico", j);

					// Blocks when any activity references this number or a higher one, since those
					// are the numbers that shift; with row 3 selected, a reference to 5 blocks and
					// one to 2 does not. A non-numeric value makes Integer.parseInt throw
					// NumberFormatException.
					if (tecnico.length() > 0 && Integer.parseInt(tecnico) >= Integer.parseInt(n_ordem)) {
						em_uso = true;
						msg = "Já existem Actividades atribuídas ao Técnico com o N.º " + n_ordem + " ou superior.\n"
								+ "Impossível " + option + " Linha!";
						break;
					}
				}

				// The dialog title and message use option as the verb, so callers pass the
				// operation name.
				if (em_uso) {
					JOptionPane.showMessageDialog(null, msg, option + " Linha", JOptionPane.ERROR_MESSAGE, null);
					return false;
				}
			}

		}
		return true;
	}

	/* ----------------------------- */

	void actualizar()
	{
		// Numbering runs first so tab titles use the final position numbers.
		numerar(0);

		for (int i = 0; i < dados.size(); i++)
			actualizar(i);
	}

	/* ----------------------------- */

	void actualizar(int nRow)
	{
		String nome = getColValue("nome", nRow);
		String nif = getColValue("nif", nRow);
		// Names longer than 11 characters keep their first 8 plus "..." ("ABCDEFGHIJKL" becomes
		// "ABCDEFGH..."); shorter names are used whole.
		String small = nome.length() > 11 ? (nome.substring(0, 8) + "...") : nome;

		Frame_CurricInt_N curr_N = (Frame_CurricInt_N) fmeFrame.Paginas.getPage("CurricInt_N");
		// Needs a curriculum at nRow; it fails if Lista_Curricula is shorter than dados.
		Frame_CurricTec curr = ((CBRegisto_CurricTec) Lista_Curricula.get(nRow)).PAG;

		curr.getJTextField_Nome().setText(nome);
		curr.getJTextField_NIF().setText(nif);
		// Sets both the visible text fields and the record's fields, so the two never differ.
		curr.CBData_CurricTec.getByName("nome").setStringValue(nome);
		curr.CBData_CurricTec.getByName("nif").setStringValue(nif);

		// The tooltip holds the full name, the title the shortened one.
		curr_N.jTabbedPane.setToolTipTextAt(nRow, (nRow + 1) + " - " + nome);
		curr_N.jTabbedPane.setTitleAt(nRow, (nRow + 1) + " - " + small);
	}

	/* ----------------------------- */

	void on_update(String colname, int nRow, String v)
	{
		// Renumbers on every cell edit, so references in activity tables follow the rows.
		numerar(0);

		// Each code/description pair is synced through its lookup table, column 0 holding the code
		// and column 1 the description; choosing a description writes its code and the reverse,
		// and an empty value clears the partner.
		if (colname.equals("genero")) {
			String genero_d = "";
			if (v.length() > 0) {
				genero_d = CTabelas.Genero.lookup(0, v, 1);
			}
			setColValue("genero_d", nRow, genero_d);
		}

		if (colname.equals("genero_d")) {
			String genero = "";
			if (v.length() > 0) {
				genero = CTabelas.Genero.lookup(1, v, 0);
			}
			setColValue("genero", nRow, genero);
		}

		if (colname.equals("vinculo")) {
			String vinculo_d = "";
			if (v.length() > 0) {
				vinculo_d = CTabelas.Vinculo.lookup(0, v, 1);
			}
			setColValue("vinculo_d", nRow, vinculo_d);
		}

		if (colname.equals("vinculo_d")) {
			String vinculo = "";
			if (v.length() > 0) {
				vinculo = CTabelas.Vinculo.lookup(1, v, 0);
			}
			setColValue("vinculo", nRow, vinculo);
		}

		if (colname.equals("grau_acad")) {
			String grau_acad_d = "";
			if (v.length() > 0) {
				grau_acad_d = CTabelas.NiveisQual.lookup(0, v, 1);
			}
			setColValue("grau_acad_d", nRow, grau_acad_d);
		}

		if (colname.equals("grau_acad_d")) {
			String grau_acad = "";
			if (v.length() > 0) {
				grau_acad = CTabelas.NiveisQual.lookup(1, v, 0);
			}
			setColValue("grau_acad", nRow, grau_acad);
		}

		if (colname.equals("area_func")) {
			String area_func_d = "";
			if (v.length() > 0) {
				area_func_d = CTabelas.AreasFunc.lookup(0, v, 1);
			}
			setColValue("area_func_d", nRow, area_func_d);
		}

		if (colname.equals("area_func_d")) {
			String area_func = "";
			if (v.length() > 0) {
				area_func = CTabelas.AreasFunc.lookup(1, v, 0);
			}
			setColValue("area_func", nRow, area_func);
		}

		if (colname.equals("nif") || colname.equals("nome")) {
			actualizar(nRow);

			// O nome pode ser usado nos actividades-recursos internos, por isso é preciso actualiza-las aqui
			if (colname.equals("nome")) {
				CTabelas.RecursoInt.refresh();

				for (int i = 0; i < CBData.ActLista.Lista_RecursosInt.size(); i++) {
					CBTabela_ActRecursosInt tab = (CBTabela_ActRecursosInt) CBData.ActLista.Lista_RecursosInt.elementAt(i);
					tab.handler.stop_editing();

					for (int j = 0; j < tab.dados.size(); j++) {
						String tecnico = tab.getColValue("tecnico", j);

						if (!tecnico.equals("")) {
							// Every non-empty reference gets its description again so a renamed
							// technician shows the new name.
							String tecnico_d = CTabelas.RecursoInt.lookup(0, tecnico, 1);
							tab.setColValue("tecnico_d", j, tecnico_d);
						}
					}

					if (tab.tecnicos != null)
						CTabelas.RecursoInt._populateComboBox(tab.tecnicos);
				}
			}
		}
	}

	/* ----------------------------- */

	String xmlPrintInternal(int row)
	{
		// Wraps the row's curriculum XML in a Curricula element, the same element getHandler
		// routes back on load.
		String xml = "";

		xml += "<Curricula>\n";
		xml += ((CBRegisto_CurricTec) Lista_Curricula.elementAt(row)).xmlPrint();
		xml += "</Curricula>\n";

		return xml;
	}

	/* ----------------------------- */

	int xml_input_counter = -1;

	/**
	 * xml_input_counter starts at -1 so the first Reg is row 0; with 6 rows, a 7th Reg makes it 6
	 * and on_add_row adds the row and its curriculum before the base class reads the values.
	 */
	public void xmlBegin(String path)
	{
		if (path.endsWith("/Tecnicos/Reg")) {

			xml_input_counter++;
			if (dados.size() < xml_input_counter + 1)
				on_add_row();

			super.xmlBegin(path);
		}
	}

	public XMLDataHandler getHandler(String path)
	{
		// Relies on the enclosing Reg having been opened first, so the counter points at the row
		// being read; other paths get null.
		if (path.endsWith("/Curricula"))
			return (CBRegisto_CurricTec) Lista_Curricula.elementAt(xml_input_counter);

		return null;
	}

	/* ----------------------------- */

	String on_xml(String tag, int row, String v)
	{
		// For each code tag it returns the matching description element to write with it; other
		// tags give an empty string.
		String s = "";

		if (tag.equals("genero"))
			s += _lib.xml_encode("genero_d", getColValue("genero_d", row));

		if (tag.equals("vinculo"))
			s += _lib.xml_encode("vinculo_d", getColValue("vinculo_d", row));

		if (tag.equals("grau_acad"))
			s += _lib.xml_encode("grau_acad_d", getColValue("grau_acad_d", row));

		if (tag.equals("area_func"))
			s += _lib.xml_encode("area_func_d", getColValue("area_func_d", row));

		return s;
	}

	/* ----------------------------- */

	public void on_external_update(String tag)
	{
		// Does nothing until initialize has set started.
		if (!started)
			return;

		String[] anos = new String[] { "Ano 0", "Ano 1", "Ano 2", "Ano 3" };

		if (tag.equals("ano_cand")) {

			// A year above zero replaces the labels with ano..ano+3; zero or less, or any other
			// tag, leaves the generic labels.
			int ano = (int) CBData.Params.getByName("ano_cand").valueAsDouble();
			if (ano > 0) {
				anos[3] = Integer.toString(ano + 3);
				anos[2] = Integer.toString(ano + 2);
				anos[1] = Integer.toString(ano + 1);
				anos[0] = Integer.toString(ano);
			}
		}

		// Also renames the column models so their names match the header text.
		cols[getColIndex("act_sal_1")].col_name = "% Actualização Salarial - " + anos[1];
		cols[getColIndex("act_sal_2")].col_name = "% Actualização Salarial - " + anos[2];
		cols[getColIndex("act_sal_3")].col_name = "% Actualização Salarial - " + anos[3];

		// Rebuilds a two-level header each call; positions count the 16 laid-out columns, so
		// 13..15 are act_sal_1..act_sal_3 under one spanning "% Actualização Salarial" cell.
		ui = new GroupableTableHeaderUI();
		ui.setH(2, PAG.getJTable_Tecnicos());

		ui.add_col(0, 0, 1, 2, "Nº");
		ui.add_col(1, 0, 1, 2, "NIF");
		ui.add_col(2, 0, 1, 2, "Nome");
		ui.add_col(3, 0, 1, 2, "Género");
		ui.add_col(4, 0, 1, 2, "Vínculo");
		ui.add_col(5, 0, 1, 2, "<html><center>Nova<br>Contrat.</center></html>");
		ui.add_col(6, 0, 1, 2, "<html><center>Nível de<br>Habilitações</center></html>");
		ui.add_col(7, 0, 1, 2, "<html><center>Data<br>Contratação</center></html>");
		ui.add_col(8, 0, 1, 2, "<html><center>Área<br>Funcional</center></html>");
		ui.add_col(9, 0, 1, 2, "<html><center>Taxa de<br>Segurança<br>Social</center></html>");
		ui.add_col(10, 0, 1, 2, "<html><center>Horas de<br>Trabalho<br>Semanais</center></html>");
		ui.add_col(11, 0, 1, 2, "<html><center>%<br>Imputação<br>ao IDT</center></html>");
		ui.add_col(12, 0, 1, 2, "<html><center>Remuneração<br>Mensal</center></html>");
		ui.add_col(13, 0, 3, 1, "% Actualização Salarial");
		ui.add_col(13, 1, 1, 1, anos[1]);
		ui.add_col(14, 1, 1, 1, anos[2]);
		ui.add_col(15, 1, 1, 1, anos[3]);

		PAG.getJTable_Tecnicos().getTableHeader().setUI(ui);
	}

	/* ----------------------------- */

	CHValid_Grp validar(CHValid_Grp err_list)
	{
		// Uses an empty title suffix.
		return validar(err_list, "");
	}

	/* ----------------------------- */

	CHValid_Grp validar(CHValid_Grp err_list, String nt)
	{
		// A new group is created only when the caller passes none.
		if (err_list == null)
			err_list = new CHValid_Grp(this, "Pessoal técnico a afectar ao projecto" + nt);

		// Before initialization there is nothing to check.
		if (!started)
			return err_list;

		// Os campos obrigatórios devem ser todos preenchidos. Se algum não o for, a validação deverá referir a linha exacta em que
		// não se preencheu e o que foi que se deixou por preencher
		String mask;
		int j;

		for (j = 0; j < dados.size(); j++) {
			// One character per cols entry; 'R' marks the columns checked by isIncompletAll,
			// covering the "_d" descriptions rather than their codes and leaving out n_ordem and
			// the Nova Contrat. check.
			mask = "-RR-R-R--RR-RRRRRRRR";
			if (isRowEmpty(j)) continue; // ignora essa linha caso tenha todas em branco
			TabError[] e = isIncompletAll(j, mask);
			for (int ii = 0; e != null && ii < e.length; ii++)
				err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o")));

			// With turismo set to "1", area codes starting "1" are invalid; otherwise codes
			// starting "2" are.
			if (!this.getColValue("area_func_d", j).equals("")) {
				String area = this.getColValue("area_func", j);

				if (CBData.turismo.equals("1") && area.startsWith("1"))
					err_list.add_msg(new CHValid_Msg("qinv", "Linha " + (j + 1) + ": Área Funcional inválida"));
				if (!CBData.turismo.equals("1") && area.startsWith("2"))
					err_list.add_msg(new CHValid_Msg("qinv", "Linha " + (j + 1) + ": Área Funcional inválida"));
			}

		}

		// não podem existir NIF repetidos dentro da tabela
		if (!isUnique("nif"))
			err_list.add_msg(new CHValid_Msg("unique", "Não podem existir NIF's repetidos"));

		return err_list;
	}
}
