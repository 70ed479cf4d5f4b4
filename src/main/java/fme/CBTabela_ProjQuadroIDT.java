package fme;

/**
 * Fixed three-row grid for the "Centros" page, with amounts for seven years around the candidacy
 * year.
 */
class CBTabela_ProjQuadroIDT extends CBTabela {

	@Override
	public String getPagina() {
		return "Centros";
	}

	Frame_Centros PAG;
	
	CBTabela_ProjQuadroIDT () {
		tag = "ProjQuadroIDT";

		PAG = (Frame_Centros) fmeFrame.Paginas.getPage("Centros");
		if (PAG == null)
			return;

		initialize ();
	}
		
	void initialize () {
		started = true;
		
		cols = new CHTabColModel [9];
		
		cols[0] = new CHTabColModel ("quadro",    "", true, false, false, null);			
		cols[1] = new CHTabColModel ("quadro_d",  "", true, false, true,  null);	
		cols[2] = new CHTabColModel ("val_p2",    "-2", true, true, true, CFLib.VLD_VALOR_0);	
		cols[3] = new CHTabColModel ("val_p1",    "-1", true, true, true, CFLib.VLD_VALOR_0);	
		cols[4] = new CHTabColModel ("val_0",     "0", true, true, true, CFLib.VLD_VALOR_0);	
		cols[5] = new CHTabColModel ("val_1",     "1", true, true, true, CFLib.VLD_VALOR_0);	
		cols[6] = new CHTabColModel ("val_2",     "2", true, true, true, CFLib.VLD_VALOR_0);	
		cols[7] = new CHTabColModel ("val_3",     "3", true, true, true, CFLib.VLD_VALOR_0);	
		cols[8] = new CHTabColModel ("val_4",     "4", true, true, true, CFLib.VLD_VALOR_0);	

		init_dados (3);
		
		init_handler (new CHTabQuadro(), PAG.getJTable_ProjQuadroIDT());
		// key navigation
		PAG.getJTable_ProjQuadroIDT().addKeyListener(new TableKeyListener (this));
		// auto resize
		handler.width = PAG.getJScrollPane_ProjQuadroIDT().getWidth();
		
		handler.set_col_text (1, 0.350, null);
		handler.set_col_text (2, 0.120, "R");
		handler.set_col_text (3, 0.120, "R");		
		handler.set_col_text (4, 0.120, "R");		
		handler.set_col_text (5, 0.120, "R");		
		handler.set_col_text (6, 0.120, "R");		
		handler.set_col_text (7, 0.120, "R");		
		handler.set_col_text (8, 0.120, "R");		

		((CHTabQuadro) handler).start_rows ();
						
		// The hidden column 0 holds the row codes 41, 42 and 43, and column 1 holds their labels.
		keyCol = 0;
		((String[])dados.elementAt(0))[0] = "41";
		((String[])dados.elementAt(1))[0] = "42";
		((String[])dados.elementAt(2))[0] = "43";

		((String[])dados.elementAt(0))[1] = "N.º de projectos";
		((String[])dados.elementAt(1))[1] = "Valor do Incentivo UE afecto ao Promotor";
		((String[])dados.elementAt(2))[1] = "Financiamento da empresa";
		
		CBData.Params.bind_ano_cand_update(this);
	}

	
	@Override
	public void on_external_update(String tag) {
	
		if (! started)
			return;

		// Headers of columns 2 to 8 become ano_cand-2 to ano_cand+4. For N they read N-2, N-1, N,
		// N+1, N+2, N+3, N+4.
		if (tag.equals("ano_cand")) {
			int ano = (int) CBData.Params.getByName("ano_cand").valueAsDouble();
			cols[2].col_name = Integer.toString(ano - 2);
			cols[3].col_name = Integer.toString(ano - 1);
			cols[4].col_name = Integer.toString(ano);
			cols[5].col_name = Integer.toString(ano + 1);
			cols[6].col_name = Integer.toString(ano + 2);
			cols[7].col_name = Integer.toString(ano + 3);
			cols[8].col_name = Integer.toString(ano + 4);
			handler.repaint_col_names ();
		}
	}

	
	CHValid_Grp validar(CHValid_Grp err_list, String cp) {
		String titulo = "Projectos do Programa Quadro da UE";
		// cp is a suffix appended to the group title.
		if (cp.length() > 0)
			titulo += cp;
		if (err_list == null)
			err_list = new CHValid_Grp (this, titulo);

		// When not started, the group is returned without messages.
		if (! started)
			return err_list;
		
		if (isEmpty())
			err_list.add_msg(new CHValid_Msg ("quadro_idt", "Lista vazia"));

		int ano_cand = (int)CBData.Params.getByName("ano_cand").valueAsDouble();
		// ano de inicio de actividade do promotor
		int ano_inicial = ano_cand;
		String v = CBData.Promotor.getByName("dt_inicio_act").v;
		// The year is read only from a 10-character date whose first four characters are the year.
		// Otherwise the start year counts as ano_cand.
		if (v.length() == 10)
			ano_inicial = Integer.parseInt( v.substring(0, 4) );
		// primeira coluna a partir da qual os valores sao obrigatorios
		int idx; 
		// idx is the first column that must be filled: column i holds year ano_cand + i - 4. A
		// start one year before ano_cand gives 3 - 0 = 3, so columns 3 to 8 are required. A start
		// four or more years before gives 0 or less, and all seven columns are required. A start
		// in ano_cand gives 4, so columns 4 to 8 are required.
		idx = 3 - ((ano_cand - ano_inicial) - 1);
		if (idx < 0) 
			idx = 0;
				
		// valida linha a linha
		for (int j = 0; j < dados.size(); j++) {
			// apenas as linhas nao vazias
			if (isRowEmpty(j))
				continue;
			for (int i = 2; i < 9; i++) {
				String s = ((String [])dados.elementAt(j))[i];
				if (i >= idx && s.length() == 0) {
					String ano_s = cols[i].col_name;
					err_list.add_msg(new CHValid_Msg ("quadro_idt", "Linha " + (j+1) + " incompleta: "+  ano_s + " - %o"));
				}
				// Warns only when a start date exists and a column before idx holds a value.
				if (v.length() > 0 && i < idx && s.length() > 0)
					err_list.add_msg(new CHValid_Msg ("quadro_idt", 'W', "Linha " + (j+1) + ": " + ((ano_cand + i) - 4) + " - Anterior ao Início da Actividade "));
			}
		}
		
		return err_list;
	}
}
