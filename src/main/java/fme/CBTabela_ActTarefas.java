/*
 * Keeps the task list on the ActTarefas page, with a number, a name, a start date and an end date
 * for each row. on_update finds the earliest start and the latest end across all rows, writes them
 * and the duration in months to page fields, then refreshes the shared task table and renumbers
 * the rows. del_ins_ok refuses to insert or delete a row when the milestone table paired through
 * index already refers to this task number or a higher one. validar reports an empty list and
 * incomplete rows.
 */
package fme;

import java.util.Date;

import javax.swing.JOptionPane;

class CBTabela_ActTarefas extends CBTabela
{
    @Override
    public String getPagina() { return "ActTarefas"; }
    Frame_ActTarefas PAG;
    CBTabela_ActTarefas(	)
    {
	PAG = (Frame_ActTarefas)fmeFrame.Paginas.getPage("ActTarefas");
	if (PAG == null) {
	    return;
	}
	initialize();
    }

    int index = 0;

    /**
     * idx pairs this table with the milestone table at position idx - 1 of
     * CBData.ActLista.Lista_Resultados.
     */
    CBTabela_ActTarefas(Frame_ActTarefas page, int idx)
    {
	index = idx;
	PAG = page;
	initialize();
    }

    void initialize()
    {
	PAG.CBData_ActTarefas = this;
	tag = "ActTarefas";
	started = true;
	cols = new CHTabColModel[4];
	// The task number column is filled by numerar rather than typed, and its heading uses a line
	// break as markup.
	cols[0] = new CHTabColModel("n_ordem", "Nº de<br>Tarefa", true, false, true, null);
	cols[1] = new CHTabColModel("tarefa_d", "Designação da Tarefa", true, true, true, null);
	cols[2] = new CHTabColModel("data_ini", "Data de<br>Início", true, true, true, CFLib.VLD_DATA);
	cols[3] = new CHTabColModel("data_fim", "Data de<br>Conclusão", true, true, true, CFLib.VLD_DATA);
	init_dados(8);
	init_handler(PAG.getJTable_ActTarefas());
	PAG.getJTable_ActTarefas().addKeyListener(new TableKeyListener(this));
	handler.width = PAG.getJScrollPane_ActTarefas().getWidth()-20;
	handler.set_col_text(0, 0.08, "C");
	handler.set_col_text(1, 0.68, null);
	handler.set_col_text(2, 0.12, null);
	handler.set_col_text(3, 0.12, null);
    }

    boolean del_ins_ok(String option) {
	/* checks whether a row may be inserted or deleted; refused when
	   milestones already exist for this task or a later one */
	handler.stop_editing();
	int n = handler.j.getSelectedRow();
	boolean em_uso = false;
	String msg = "";

	// Rows with no task number, such as blank rows, pass the check straight away.
	String n_ordem = getColValue("n_ordem", n);
	if (n_ordem.length()>0) {
	    // index must be at least 1 here, because the paired milestone table is read at position
	    // index - 1.
	    CBTabela_ActResultados miles = (CBTabela_ActResultados)CBData.ActLista.Lista_Resultados.elementAt(index-1);
	for (int j=0; j<miles.dados.size(); j++) {
	    String tarefa = miles.getColValue("tarefa", j);
	    // Both values are parsed as integers, so "10" counts as higher than "9"; a milestone on
	    // task 3 blocks changes to row 2 but not to row 4.
	    if ((tarefa.length() > 0) && ( Integer.parseInt(tarefa) >= Integer.parseInt(n_ordem)) ){
		em_uso = true;
		msg = "Já existem Milestones definidos para a Tarefa com o N.º " + n_ordem +" ou superior.\n"+
		    "Impossível "+ option+" Linha!";
		break;
	    }
	}
	if (em_uso){
		JOptionPane.showMessageDialog
		    (null, msg, option+" Linha", JOptionPane.ERROR_MESSAGE, null);
		return false;
	    }
	    return true;
	} else {
	    return true;
	}
    }

    @Override
    void on_update(String colname, int nRow, String v)
    {
	if (colname.equals("data_ini") || colname.equals("data_fim")) {
	    Date dmin = new Date();
	    // Starting from the largest and smallest possible times lets the first parsed date replace
	    // them; iset and fset record that this happened, so the extremes are never shown.
	    dmin.setTime(Long.MAX_VALUE);
	    Date dmax = new Date();
	    dmax.setTime(Long.MIN_VALUE);
	    boolean iset = false;
	    boolean fset = false;
	    for (int i=0; i<dados.size(); i++) {
		String di = getColValue("data_ini", i);
		if (di.length() > 0) {
		    // Dates that fail to parse are skipped and do not affect the range.
		    Date dini = CFType_Data.parse_date(di);
		    if (dini != null && dini.before(dmin)) {
			dmin = dini;
			iset = true;
		    }
		}
		String df = getColValue("data_fim", i);
		if (df.length() > 0) {
		    Date dfim = CFType_Data.parse_date(df);
		    if (dfim != null && dfim.after(dmax)) {
			dmax = dfim;
			fset = true;
		    }
		}
	    }
	    PAG.getJTextField_DataIni().setText(iset?CFType_Data.to_string(dmin)
						    :"");
	    PAG.getJTextField_DataFim().setText(fset?CFType_Data.to_string(dmax)
						    :"");
	    // Duration is only written when both dates exist and start is not after end; otherwise the
	    // field is cleared. Example: 1 Jan to 31 Mar 2021 gives 89 + 1 = 90 days, 90 /
	    // 365.25 * 12 + 0.5 = 3.46, so 3 months.
	    if (iset && fset && !dmin.after(dmax)) {
		long tini = dmin.getTime();
		long tfim = dmax.getTime();
		long tdia = (tfim - tini) / 1000 / 60 / 60 / 24 + 1;
		long tmes = (long)(tdia / 365.25 * 12 + .5);
		PAG.getJTextField_Duracao().setText(Long.toString(tmes));
	    } else {
		PAG.getJTextField_Duracao().setText("");
	    }
	}
	// Runs after every edit, not only date edits, so the shared task list and the row numbers
	// follow each change.
	CTabelas.Tarefas.refresh();
	numerar(0);
    }
    
    @Override
    String on_xml(String tag, int row, String v)
    {
	return "";
    }

    CHValid_Grp validar(CHValid_Grp err_list)
    {
	return validar(err_list, "");
    }

    CHValid_Grp validar(CHValid_Grp err_list, String nt)
    {
	if (err_list == null) {
	    err_list = new CHValid_Grp(this, "Lista de tarefas" + nt);
	}
	if (!started) {
	    return err_list;
	}

	// Unlike the staff tables, an empty task list is reported without looking at any other table.
	if ( isEmpty()) {
	    err_list.add_msg(new CHValid_Msg("acttarefas", "Lista vazia"));
	}

	for (int j = 0; j < dados.size(); j++) {
	    String mask = "-RRR";
	    TabError[] e = isIncompletAll(j, mask);
	    for (int ii = 0; e != null && ii < e.length; ii++) {
		err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o")));
	    }
	}

	return err_list;
    }


}
