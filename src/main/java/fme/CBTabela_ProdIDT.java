/*
 * Keeps the table of new products of the CurricIDT page, five rows to start with and after
 * clearing, and numbers its rows after every edit. validar reports each filled row that lacks a
 * designation or a launch year.
 */
package fme;

/**
 * Table of the "CurricIDT" page: Novos produtos lançados pela empresa nos últimos três anos.
 */
class CBTabela_ProdIDT extends CBTabela {

	@Override
	public String getPagina() {
		return "CurricIDT";
	}

	Frame_CurricIDT P;

	CBTabela_ProdIDT() {
		tag = "ProdIDT";

		P = (Frame_CurricIDT) fmeFrame.Paginas.getPage("CurricIDT");
		if (P == null)
			return;

		started = true;

		cols = new CHTabColModel[3];

		cols[0] = new CHTabColModel("n_ordem", "N.º", true, false, true, null);
		cols[1] = new CHTabColModel("design", "Designação do Produto", true, true, true, null);
		cols[2] = new CHTabColModel("ano", "Ano de<br>Lançamento", true, true, true, CFLib.VLD_INT);

		// Five empty rows; deleting a row adds empty ones back until there are five again.
		init_dados(5);

		init_handler(P.getJTable_ProdIDT());
		P.getJTable_ProdIDT().addKeyListener(new TableKeyListener(this));
		handler.width = P.getJScrollPane_ProdIDT().getWidth() - 20;

		handler.set_col_text(0, 0.060, "C");
		handler.set_col_text(1, 0.790, null);
		handler.set_col_text(2, 0.150, "C");
	}

	@Override
	void on_update(String colname, int nRow, String v) {
		// Every edit rewrites the order numbers as 1 to n, by position.
		numerar(0);
	}

	CHValid_Grp validar(CHValid_Grp err_list) {
		if (err_list == null)
			err_list = new CHValid_Grp(this, "Novos produtos lançados pela empresa nos últimos três anos");
		for (int i = 0; i < dados.size(); i++) {
			// The mask requires the designation and the launch year on filled rows; empty rows are
			// skipped.
			TabError e[] = isIncompletAll(i, "-RR");
			for (int ii = 0; e != null && ii < e.length; ii++)
				err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o")));
		}
		return err_list;
	}
}
