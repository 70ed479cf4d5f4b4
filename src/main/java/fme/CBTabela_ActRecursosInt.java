/*
 * Keeps the promoter's own technical staff table on the ActRecursos page, in the same layout as
 * the external-staff table: technician, description and hours for four years. initialize registers
 * the table as PAG.CBData_ActRecursosInt, builds its columns and fills the combo from
 * CTabelas.RecursoInt. on_update stores the code of the selected technician. on_external_update
 * follows the candidature year in the header labels. validar checks for incomplete and duplicate
 * rows, and reports an empty list only when the external table on the same page is also empty.
 */
package fme;

import javax.swing.JComboBox;

class CBTabela_ActRecursosInt extends CBTabela
{

    @Override
    public String getPagina() { return "ActRecursos"; }
    Frame_ActRecursos PAG;
    JComboBox tecnicos;
    CBTabela_ActRecursosInt(	)
    {
	// If the page lookup fails, the constructor returns before initialize, so started is never set
	// by this class and the later methods return early.
	PAG = (Frame_ActRecursos)fmeFrame.Paginas.getPage("ActRecursos");
	if (PAG == null) {
	    return;
	}
	initialize();
    }

    CBTabela_ActRecursosInt(Frame_ActRecursos page)
    {
	PAG = page;
	initialize();
    }

    void initialize()
    {
	// The external-staff table reads this field when it validates, so it has to be set before any
	// validation runs.
	PAG.CBData_ActRecursosInt = this;
	tag = "ActRecursosInt";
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
	init_handler(PAG.getJTable_ActRecursosInt());
	PAG.getJTable_ActRecursosInt().addKeyListener(new TableKeyListener(this));
	handler.width = PAG.getJScrollPane_ActRecursosInt().getWidth()-20;
	// Runs before the combo is set up and with an empty tag, so only the default Ano labels and
	// the grouped header are built now.
	on_external_update("");
	tecnicos = handler.set_col_comboS(1, 0.2, null, CTabelas.RecursoInt, 1, 125);
	handler.set_col_text(2, 0.505, null);
	handler.set_col_text(3, 0.075, "R");
	handler.set_col_text(4, 0.075, "R");
	handler.set_col_text(5, 0.075, "R");
	handler.set_col_text(6, 0.075, "R");

	CBData.Params.bind_ano_cand_update(this);
    }

    @Override
    void on_update(String colname, int nRow, String v)
    {
	if (colname.equals("tecnico_d")) {
	    String tecnico = "";
	    if (v.length()>0) {
		// Looks the description up in column 1 of RecursoInt and takes column 0 as the code;
		// clearing the combo clears the code.
		tecnico = CTabelas.RecursoInt.lookup(1, v, 0);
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
	// Only the ano_cand tag renames the model columns. Example: year 2020 gives 2020, 2021, 2022
	// and 2023, so ano_0 becomes "Número de Horas - 2020".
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


	ui = new GroupableTableHeaderUI();
    	// Header positions count from the Técnico column, so year positions 2 to 5 sit over the
    	// ano_0 to ano_3 columns.
    	ui.setH(2, PAG.getJTable_ActRecursosInt());
        ui.add_col(0, 0, 1, 2, "Técnico");
    	ui.add_col(1, 0, 1, 2, "<html><center>Conteúdo Funcional da Participação</center></html>");
    	ui.add_col(2, 0, 4, 1, "Número de Horas");
	
    	ui.add_col(2, 1, 1, 1, anos[0]);
    	ui.add_col(3, 1, 1, 1, anos[1]);
    	ui.add_col(4, 1, 1, 1, anos[2]);
    	ui.add_col(5, 1, 1, 1, anos[3]);

    	PAG.getJTable_ActRecursosInt().getTableHeader().setUI(ui);
    }

    CHValid_Grp validar(CHValid_Grp err_list)
    {
	return validar(err_list, "");
    }

    CHValid_Grp validar(CHValid_Grp err_list, String nt)
    {
	if (err_list == null) {
	    err_list = new CHValid_Grp(this, "Pessoal técnico do promotor" + nt);
	}
	if (!started) {
	    return err_list;
	}

	// Cross-table check: having rows in either staff table is enough to avoid the empty-list
	// message.
	if ( isEmpty() && PAG.CBData_ActRecursosExt.isEmpty()) {
	    err_list.add_msg(new CHValid_Msg("actrecursosint", "Lista vazia"));
	}

	for (int j = 0; j < dados.size(); j++) {
	    String mask = "-RRRRRR";
	    TabError[] e = isIncompletAll(j, mask);
	    for (int ii = 0; e != null && ii < e.length; ii++) {
		err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o")));
	    }
	}
	// Uniqueness is checked on the hidden code column filled by on_update, not on the visible
	// description.
	if (!isUnique("tecnico")) {
	    err_list.add_msg(new CHValid_Msg("actrecursosint", "Não podem existir técnicos repetidos"));
	}
	return err_list;
    }

}
