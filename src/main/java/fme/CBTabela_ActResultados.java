/*
 * Holds one milestone table on the ActResultados page, where each row links a task, a date and a
 * milestone description. index tells tables of the same page apart: it is added to the JTable name
 * and used to filter the task list that feeds the combo. on_update turns the chosen task
 * description into its code, and validar reports rows that are incomplete.
 */
package fme;

class CBTabela_ActResultados extends CBTabela
{
    @Override
    public String getPagina() { return "ActResultados"; }
    Frame_ActResultados PAG;

    public SteppedComboBox cboTarefas;
    
    int index = 0;

    CBTabela_ActResultados(	)
    {
	PAG = (Frame_ActResultados)fmeFrame.Paginas.getPage("ActResultados");
	if (PAG == null) {
	    return;
	}
	initialize();
    }

    /**
     * idx is kept in index and used both for the table name and for the task filter in
     * _filter_populate.
     */
    CBTabela_ActResultados(Frame_ActResultados page, int idx)
    {
	index = idx;
	PAG = page;
	initialize();
    }

    void initialize()
    {
	PAG.CBData_ActResultados = this;
	tag = "ActResultados";
	started = true;
	cols = new CHTabColModel[4];
	cols[0] = new CHTabColModel("tarefa", "Tarefa (id)", true, true, false, null);
	cols[1] = new CHTabColModel("tarefa_d", "Tarefa", true, true, true, null);
	cols[2] = new CHTabColModel("data", "Data", true, true, true, CFLib.VLD_DATA);
	cols[3] = new CHTabColModel("descr", "Designação dos milestones das tarefas", true, true, true, null);
	init_dados(10);
	init_handler(PAG.getJTable_ActResultados());
	PAG.getJTable_ActResultados().addKeyListener(new TableKeyListener(this));
	handler.width = PAG.getJScrollPane_ActResultados().getWidth()-20;
	// Adds the index to the table's name, for example a suffix of _2, so several milestone tables
	// do not share one name.
	PAG.getJTable_ActResultados().setName(PAG.getJTable_ActResultados().getName()+"_"+index);
	cboTarefas = handler.set_col_comboF(1, 0.15, null, CTabelas.Tarefas, 1, 200);
	handler.set_col_text(2, 0.15, null);
	handler.set_col_text(3, 0.70, null);
    }

    

 @Override
    void on_update(String colname, int nRow, String v)
    {
	if (colname.equals("tarefa_d")) {
	    String tarefa = "";
	    if (v.length()>0) {
		// Takes the code from column 0 of TarefasF1 for the description in column 1; an empty
		// choice stores an empty code.
		tarefa = CTabelas.TarefasF1.lookup(1, v, 0);
	    }
	    setColValue("tarefa", nRow, tarefa);
	}
}
    
    @Override
    String on_xml(String tag, int row, String v)
    {
	return "";
    }
    
   
    void _filter_populate(SteppedComboBox cbo_tarefas, int row) {
	String tarefa = PAG.CBData_ActResultados.getColValue("tarefa", row);
	// Limits TarefasF1 to entries whose column 2 equals this table's index before filling the
	// combo.
	CTabelas.TarefasF1.set_filter(2, Integer.toString(index));
	CTabelas.TarefasF1._populateComboBox(cbo_tarefas);
	if (tarefa.length() > 0) {
	    int n = CTabelas.TarefasF1.getIndexFromCode(tarefa);
	    if (n >= 0) {
		// The combo position is one more than the index getIndexFromCode returns; a code that is
		// not found (n below 0) leaves the default selection.
		cbo_tarefas.setSelectedIndex(n+1);
	    }
	}
    }

    CHValid_Grp validar(CHValid_Grp err_list)
    {
	return validar(err_list, "");
    }

    CHValid_Grp validar(CHValid_Grp err_list, String nt)
    {
	if (err_list == null) {
	    err_list = new CHValid_Grp(this, "Calendarização dos milestones " + nt);
	}
	if (!started) {
	    return err_list;
	}

	for (int j = 0; j < dados.size(); j++) {
	    // Four mask characters for four columns; the dash covers the task id column.
	    String mask = "-RRR";
	    TabError[] e = isIncompletAll(j, mask);
	    for (int ii = 0; e != null && ii < e.length; ii++) {
		err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o")));
	    }
	}

	return err_list;
    }


}
