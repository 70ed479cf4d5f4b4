/*
 * Keeps the subcontracted entities, five rows to start with and after clearing. Each edit
 * renumbers the codes and refreshes CTabelas.Entidades, so lists built from this table follow it.
 * validar reports each filled row that lacks a NIF or a name.
 */
package fme;

/**
 * Subcontracted entities of the "QuadrosSC" page: code, NIF and name. CTabelas.Entidades is read
 * from it.
 */
class CBTabela_SubContrat extends CBTabela {

	@Override
	public String getPagina() {
		return "QuadrosSC";
	}

	Frame_QuadrosSC P;

	CBTabela_SubContrat() {
		tag = "SubContrat";

		P = (Frame_QuadrosSC) fmeFrame.Paginas.getPage("QuadrosSC");
		if (P == null)
			return;

		started = true;

		cols = new CHTabColModel[3];

		cols[0] = new CHTabColModel("codigo", "Código", true, false, true, null);
		// A NIF cell takes only nine digits whose last digit is the mod-11 check digit of the
		// first eight.
		cols[1] = new CHTabColModel("nif", "NIF", true, true, true, CFLib.VLD_NIF);
		cols[2] = new CHTabColModel("nome", "Entidade Sub-Contratada", true, true, true, null);

		init_dados(5);

		init_handler(P.getJTable_SubContrat());
		P.getJTable_SubContrat().addKeyListener(new TableKeyListener(this));
		handler.width = P.getJScrollPane_SubContrat().getWidth() - 20;

		handler.set_col_text(0, 0.080, "C");
		handler.set_col_text(1, 0.150, null);
		handler.set_col_text(2, 0.770, null);
	}

	@Override
	void on_update(String colname, int nRow, String v) {
		// Codes are row positions, 1 to n, rewritten on every edit.
		numerar(0);
		CTabelas.Entidades.refresh();
	}

	CHValid_Grp validar(CHValid_Grp err_list) {
		if (err_list == null)
			err_list = new CHValid_Grp(this, "Entidades sub-contratadas");
		for (int i = 0; i < dados.size(); i++) {
			// The mask requires the NIF and the name on filled rows.
			TabError e[] = isIncompletAll(i, "-RR");
			for (int ii = 0; e != null && ii < e.length; ii++)
				err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o")));
		}
		return err_list;
	}
}
