/*
 * Backs the table of staff in I&DT activities, where each row holds name, role, degree, contract
 * year, time share and a technology area kept as an id plus a description. initialize builds the
 * columns and grid, on_update keeps the area id and description in step, on_xml exports the
 * description beside the id, and validar checks each row.
 */
package fme;

class CBTabela_PessoalIDT extends CBTabela {
 	 Frame_EstrutIDT PAG;
 	 
 
 	 public String getPagina(){ return "EstrutIDT"; }
 	 
		/**
		 * tag is set before the page lookup, so it holds even when the page is missing and
		 * initialize is skipped.
		 */
		CBTabela_PessoalIDT(){
		tag= "PessoalIDT";
		PAG= (Frame_EstrutIDT)fmeFrame.Paginas.getPage("EstrutIDT");
		if(PAG==null) {
	 	 return;
				}
	 	 initialize();
	 	}
	 
		CBTabela_PessoalIDT(Frame_EstrutIDT pag){
		tag= "PessoalIDT";
		PAG= pag;
	 	 initialize();
	 	}
	 	
 	 void initialize() {
		started= true;
		cols= new CHTabColModel[7];
		
		int col= 0;
 	 	 	 cols[col++]= new CHTabColModel("nome", "Nome", true, true,  true, null);
 	 	 	 cols[col++]= new CHTabColModel("funcao", "Função", true, true,  true, null);
 	 	 	 cols[col++]= new CHTabColModel("grau_acad", "Grau Académico", true, true,  true, null);
 	 	 	 cols[col++]= new CHTabColModel("ano_contr", "Ano de<br>Contrato", true, true,  true, CFLib.VLD_INT);
 	 	 	 cols[col++]= new CHTabColModel("tempo_idt", "% Tempo<br>em I&DT", true, true, true, CFLib.VLD_PERC);
 	 	 	 cols[col]= new CHTabColModel("area_tec", null, true, false, false, null); col++;
 	 	 	 cols[col]= new CHTabColModel("area_tec_d", "Principal Área<br>Tecnológica", false, true, true, null); col++;
	 	
	 
	 	// col is 7 here, so init_dados receives 4. The grid width is set 20 less than the scroll
	 	// pane's.
	 	init_dados(col-3);
	 	init_handler(PAG.getJTable_PessoalIDT());
		PAG.getJTable_PessoalIDT().addKeyListener(new TableKeyListener(this));

		handler.width= PAG.getJScrollPane_PessoalIDT().getWidth()-20;
		handler.set_col_text(0, 0.26, null);
		handler.set_col_text(1, 0.2, null);
		handler.set_col_text(2, 0.16, null);
		handler.set_col_text(3, 0.10, null);
		handler.set_col_text(4, 0.12, "R");

		// Only column 6, the area description, gets a combo editor. area_tec is filled from it
		// through on_update.
		handler.set_col_comboS(6, 0.16, null, CTabelas.AreasTecno, 1, 250);

		}

	
void on_update(String tag, int nRow, String v) {

	if(tag.equals("area_tec") ) {
		String area_tec_d= "";
		if(v.length() >0 )
			area_tec_d= CTabelas.AreasTecno.lookup(0, v, 1);
		setColValue("area_tec_d", nRow, area_tec_d);
		} 
 	if(tag.equals("area_tec_d") ) {
		String area_tec= "";
		if(v.length() >0 )
			area_tec= CTabelas.AreasTecno.lookup(1, v, 0);
		setColValue("area_tec", nRow, area_tec);
		}
	} 




	String on_xml(String tag, int row, String v) {
	String s="";
	if(tag.equals("area_tec") ) {
		s+= _lib.xml_encode("area_tec_d", getColValue("area_tec_d", row)); 
		}  
 	return s;
	} 
				 						


	CHValid_Grp validar(CHValid_Grp err_list) {
 		if(err_list == null) 
 			err_list= new CHValid_Grp(this, "Pessoal em actividades de I&DT à data da candidatura"); 
		
		if(!started) return err_list;  
		// An empty list is an error only when depart or lab in EstrutIDT is "1".
		if((CBData.EstrutIDT.getByName("depart").v.equals("1") 
 			|| CBData.EstrutIDT.getByName("lab").v.equals("1") )
			&& isEmpty() ) 
		 		err_list.add_msg(new CHValid_Msg("pessoalidt", "Lista vazia" ));
		
 		 	
		for(int j=0; j < dados.size(); j++) {
			// Every row, blank or not, goes to isIncompletAll with a seven-character mask, one
			// character per column, with '-' at the area_tec position.
			String mask= "RRRRR-R";
			TabError[] e= isIncompletAll(j, mask); 
			for(int ii=0; e!=null && ii < e.length; ii++)
				err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o")));
 		} 
  		return err_list;
		} 
}
