/*
 * Keeps the table of external technical staff on the ActRecursos page, with one row per
 * technician, a description of their work and hours for four consecutive years. initialize
 * registers the table on the page, defines seven columns, fills the Técnico combo from
 * CTabelas.RecursoExt and binds to the candidature year. on_update keeps the code column in step
 * with the chosen name. on_external_update relabels the year columns and rebuilds a two-row
 * header. validar reports missing, incomplete or repeated rows, and treats the list as empty only
 * when the internal-staff table on the same page is empty too.
 */
package fme;

import javax.swing.JComboBox;

class CBTabela_ActRecursosExt extends CBTabela
{
    @Override
    public String getPagina() { return "ActRecursos"; }
    Frame_ActRecursos PAG;
    JComboBox pessoalSC;
    CBTabela_ActRecursosExt()
    {
	// When no ActRecursos page is registered, initialize is skipped, and initialize is the only
	// place that sets started here.
	PAG = (Frame_ActRecursos)fmeFrame.Paginas.getPage("ActRecursos");
	if (PAG == null) {
	    return;
	}
	initialize();
    }

    CBTabela_ActRecursosExt(Frame_ActRecursos page)
    {
	PAG = page;
	initialize();
    }

    void initialize()
    {
	// Registering on the page comes first, because the internal-staff table reads this one through
	// PAG when it checks for an empty list.
	PAG.CBData_ActRecursosExt = this;
	tag = "ActRecursosExt";
	started = true;
	cols = new CHTabColModel[7];
	cols[0] = new CHTabColModel("tecnico", null, true, false, false, null);
	cols[1] = new CHTabColModel("tecnico_d", "Técnico", true, true, true, null);
	cols[2] = new CHTabColModel("design", "Conteúdo Funcional da Participação", true, true, true, null);
	cols[3] = new CHTabColModel("ano_0", "Ano 0", true, true, true, CFLib.VLD_NUM_0);
	cols[4] = new CHTabColModel("ano_1", "Ano 1", true, true, true, CFLib.VLD_NUM_0);
	cols[5] = new CHTabColModel("ano_2", "Ano 2", true, true, true, CFLib.VLD_NUM_0);
	cols[6] = new CHTabColModel("ano_3", "Ano 3", true, true, true, CFLib.VLD_NUM_0);
	init_dados(10);
	init_handler(PAG.getJTable_ActRecursosExt());
	PAG.getJTable_ActRecursosExt().addKeyListener(new TableKeyListener(this));
	handler.width = PAG.getJScrollPane_ActRecursosExt().getWidth()-20;
	// Called with an empty tag, so the year headings read Ano 0 to Ano 3 until a candidature year
	// arrives; started is already true, so the call is not skipped.
	on_external_update("");
	pessoalSC = handler.set_col_comboS(1, 0.2, null, CTabelas.RecursoExt, 1, 125);
	handler.set_col_text(2, 0.505, null);
	handler.set_col_text(3, 0.075, "R");
	handler.set_col_text(4, 0.075, "R");
	handler.set_col_text(5, 0.075, "R");
	handler.set_col_text(6, 0.075, "R");
	// Binds this table to the ano_cand parameter; those updates come back through
	// on_external_update with the tag ano_cand.
	CBData.Params.bind_ano_cand_update(this);
    }

    @Override
    void on_update(String colname, int nRow, String v)
    {
	if (colname.equals("tecnico_d")) {
	    String tecnico = "";
	    if (v.length()>0) {
		// Maps the chosen description in column 1 back to its code in column 0 of RecursoExt; an
		// empty cell clears the code, so isUnique never compares a stale code.
		tecnico = CTabelas.RecursoExt.lookup(1, v, 0);
	    }
	    setColValue("tecnico", nRow, tecnico);
	}
    }
    @Override
    String on_xml(String tag, int row, String v)
    {
	return "";
    }
    
    @Override
    public void on_external_update(String tag)
    {
	if (!started) {
	    return;
	}
	String anos[] = { "Ano 0", "Ano 1", "Ano 2", "Ano 3" };
	// Example: ano_cand 2021 gives headings 2021 to 2024, and ano_3 is renamed "Número de Horas -
	// 2024"; a year of 0 or less keeps Ano 0 to Ano 3.
	if (tag.equals("ano_cand")) {
	    int ano = (int)CBData.Params.getByName("ano_cand").valueAsDouble();
	    if (ano > 0) {
		anos[3] = Integer.toString(ano+3);
		anos[2] = Integer.toString(ano+2);
		anos[1] = Integer.toString(ano+1);
		anos[0] = Integer.toString(ano);
	    }
	    cols[getColIndex("ano_0")].col_name = "Número de Horas - " + anos[0];
	    cols[getColIndex("ano_1")].col_name = "Número de Horas - " + anos[1];
	    cols[getColIndex("ano_2")].col_name = "Número de Horas - " + anos[2];
	    cols[getColIndex("ano_3")].col_name = "Número de Horas - " + anos[3];
	}


	// The header is rebuilt on every call. Técnico and the description span both header rows, and
	// "Número de Horas" spans four columns above the year labels.
	ui = new GroupableTableHeaderUI();
    	ui.setH(2, PAG.getJTable_ActRecursosExt());
        ui.add_col(0, 0, 1, 2, "Técnico");
    	ui.add_col(1, 0, 1, 2, "<html><center>Conteúdo Funcional da Participação</center></html>");
    	ui.add_col(2, 0, 4, 1, "Número de Horas");
	
    	ui.add_col(2, 1, 1, 1, anos[0]);
    	ui.add_col(3, 1, 1, 1, anos[1]);
    	ui.add_col(4, 1, 1, 1, anos[2]);
    	ui.add_col(5, 1, 1, 1, anos[3]);

    	PAG.getJTable_ActRecursosExt().getTableHeader().setUI(ui);
    }

    CHValid_Grp validar(CHValid_Grp err_list)
    {
	return validar(err_list, "");
    }

    CHValid_Grp validar(CHValid_Grp err_list, String nt)
    {
	if (err_list == null) {
	    err_list = new CHValid_Grp(this, "Pessoal técnico sub-contratado" + nt);
	}
	if (!started) {
	    return err_list;
	}

	// The empty-list message is raised only when both staff tables are empty, so
	// PAG.CBData_ActRecursosInt must already be set.
	if ( isEmpty() && PAG.CBData_ActRecursosInt.isEmpty()) {
	    err_list.add_msg(new CHValid_Msg("actrecursosext", "Lista vazia"));
	}

	for (int j = 0; j < dados.size(); j++) {
	    // One mask character per column, in the order of cols; the leading dash covers the code
	    // column.
	    String mask = "-RRRRRR";
	    TabError[] e = isIncompletAll(j, mask);
	    for (int ii = 0; e != null && ii < e.length; ii++) {
		err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o")));
	    }
	}
	if (!isUnique("tecnico")) {
	    err_list.add_msg(new CHValid_Msg("actrecursosext", "Não podem existir técnicos repetidos"));
	}
	return err_list;
    }
}
