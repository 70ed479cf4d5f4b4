/*
 * Manages the projects table on the "Projectos" page, whose columns are the order number,
 * designation, start date and duration in months. The constructor does nothing beyond setting the
 * tag unless that page is registered. Once it is, the constructor builds the columns, binds them
 * to the page's JTable and sets relative widths and alignment. Editing a designation copies it
 * into matching CBData.ActivIDT rows. Row deletion or insertion is refused while activities point
 * at the selected project number or a higher one, and validation reports an empty list and blank
 * cells.
 */
package fme;

import javax.swing.JOptionPane;

class CBTabela_ProjIDT extends CBTabela {

	@Override
	public String getPagina() {
		return "Projectos";
	}

	Frame_Projectos P;
	
	CBTabela_ProjIDT () {
		tag = "ProjIDT";

		// Without the page, started stays false and no columns or handler exist.
		P = (Frame_Projectos) fmeFrame.Paginas.getPage("Projectos");
		if (P == null)
			return;
		
		started = true;
		
		cols = new CHTabColModel [4];
		
		cols[0] = new CHTabColModel ("n_ordem", "N.º", true, false, true,  null);
		cols[1] = new CHTabColModel ("design",  "Designação do Projecto", true, true, true,  null);	
		cols[2] = new CHTabColModel ("dt_inicio", "Data de Início", true, true, true, CFLib.VLD_DATA);	
		cols[3] = new CHTabColModel ("duracao", "Duração<br>(meses)", true, true, true, CFLib.VLD_INT);

		init_dados (5);
		
		init_handler (P.getJTable_Projectos());
		// key navigation
		P.getJTable_Projectos().addKeyListener(new TableKeyListener (this));
		// auto resize
		handler.width = P.getJScrollPane_Projectos().getWidth();
		
		// Width fractions add up to 0.965 of the scroll pane width; "C" centres and "R"
		// right-aligns.
		handler.set_col_text    (0, 0.050, "C");
		handler.set_col_text    (1, 0.615, null);
		handler.set_col_text    (2, 0.150, "C");
		handler.set_col_text    (3, 0.150, "R");
	}
	
	@Override
	void on_update (String colname, int nRow, String v) {
		// Copies the new designation into id_proj_d of every ActivIDT row whose id_proj equals
		// this row's n_ordem. Rows with an empty id_proj are never touched.
		if (colname.equals("design")) {
			String n = getColValue("n_ordem", nRow);
			for (int i = 0; i < CBData.ActivIDT.dados.size(); i++) {
				String id_proj = CBData.ActivIDT.getColValue("id_proj", i);
				if (id_proj.length() > 0 && id_proj.equals(n))
					CBData.ActivIDT.setColValue("id_proj_d", i, v);
			}
		}
		// Runs for every column, so numbering and display are refreshed even when nothing was
		// copied.
		CTabelas.ProjIDT.refresh();
		numerar (0);
		handler.j.repaint();
	}

	/**
	 * Returns false after an error dialog when any activity's id_proj is numerically at least the
	 * selected n_ordem. For example, with n_ordem "3", an activity with id_proj "5" blocks the
	 * operation and one with "2" does not. A selected row with an empty n_ordem always passes.
	 */
	boolean del_ins_ok(String option) {
		// Ends any cell edit before the selected row is read.
		handler.stop_editing();
		int n = handler.j.getSelectedRow();
		boolean em_uso = false;
		String msg = "";
		String n_ordem = getColValue("n_ordem", n);
		if (n_ordem.length() > 0) {
			
			for (int i = 0; i < CBData.ActivIDT.dados.size(); i++) {
				
				String id_proj_q = CBData.ActivIDT.getColValue("id_proj", i);
			
				if (id_proj_q.length() > 0 && Integer.parseInt(id_proj_q) >= Integer.parseInt(n_ordem)) { 
					em_uso = true;
					msg = "Já existem Actividades definidas para o Projecto com o N.º " + n_ordem + " ou superior.\n" +
						  "Impossível " + option + " Linha!";
					break;
				}				
			}
			if (em_uso) {
				JOptionPane.showMessageDialog(null, msg, option + " Linha", JOptionPane.ERROR_MESSAGE, null);
				return false;
			}
			return true;
		}
		
		return true;
	}

	/**
	 * Adds to the group passed in, or creates a titled one when null.
	 */
	CHValid_Grp validar(CHValid_Grp err_list) {
		
		handler.stop_editing();
		if (err_list == null)
			err_list = new CHValid_Grp (this, "Identificação dos projectos de I&DT a desenvolver");		
		if (isEmpty())
			err_list.add_msg(new CHValid_Msg ("proj_idt", "Lista vazia"));
		// valida linha a linha
		for (int i = 0; i < dados.size(); i++) {
			// Mask "RRRR" has one character per column and marks all four columns as required.
			String mask = "RRRR";
			TabError e[] = isIncompletAll(i, mask);
			for (int ii = 0; e != null && ii < e.length; ii++)
				err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o")));
		}
		
		return err_list;
	}
}
