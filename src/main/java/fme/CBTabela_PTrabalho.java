/*
 * Backs the promoter's job-post table, where each row holds a functional area and a qualification
 * level, each as an id and a description, plus ten numeric year columns. The constructors attach
 * it to its page, and initialize builds the columns, data and grid handler and registers for
 * candidacy-year changes. on_update keeps each id and description pair in step, on_external_update
 * relabels the year columns, on_xml exports descriptions beside ids, and validar reports gaps.
 */
package fme;

class CBTabela_PTrabalho extends CBTabela {
 	 Frame_PTrabalho PAG;
 	 
 
 	 public String getPagina(){ return "PTrabalho"; }
 	 
		/**
		 * When the registry has no PTrabalho page, the constructor returns before initialize, so
		 * no columns, data or handler are built.
		 */
		CBTabela_PTrabalho(){
		PAG= (Frame_PTrabalho)fmeFrame.Paginas.getPage("PTrabalho");
		if(PAG==null) {
	 	 return;
				}
	 	 initialize();
	 	}
	 
		CBTabela_PTrabalho(Frame_PTrabalho pag){
		PAG= pag;
	 	 initialize();
	 	}
	 
 	 /**
 	  * The year columns start labelled -3 to 6, as offsets from the candidacy year, until
 	  * on_external_update replaces them.
 	  */
 	 void initialize() {
		tag= "PTrabalho";
		started= true;
		PAG.cbd_ptrabalho= this; 
		
		cols= new CHTabColModel[14];
		
 	 	 	 int col= 0;
 	 	 	 cols[col++]= new CHTabColModel("area", "Área Funcional (id)", true, true, false, null);
 	 	 	 cols[col++]= new CHTabColModel("area_d", "Área Funcional", false, true, true, null);
 	 	 	 cols[col++]= new CHTabColModel("nivel", "Nível (id)", true, true, false, null);
 	 	 	 cols[col++]= new CHTabColModel("nivel_d", "Nível de<br>Habilitações", false, true, true, null);
 	 	 	 cols[col++]= new CHTabColModel("val_p3", "-3", true, true, true, CFLib.VLD_NUM_0);
 	 	 	 cols[col++]= new CHTabColModel("val_p2", "-2", true, true, true, CFLib.VLD_NUM_0);
 	 	 	 cols[col++]= new CHTabColModel("val_p1", "-1", true, true, true, CFLib.VLD_NUM_0);
 	 	 	 cols[col++]= new CHTabColModel("val_0", "0", true, true, true, CFLib.VLD_NUM_0);
 	 	 	 cols[col++]= new CHTabColModel("val_1", "1", true, true, true, CFLib.VLD_NUM_0);
 	 	 	 cols[col++]= new CHTabColModel("val_2", "2", true, true, true, CFLib.VLD_NUM_0);
 	 	 	 cols[col++]= new CHTabColModel("val_3", "3", true, true, true, CFLib.VLD_NUM_0);
 	 	 	 cols[col++]= new CHTabColModel("val_4", "4", true, true, true, CFLib.VLD_NUM_0);
 	 	 	 cols[col++]= new CHTabColModel("val_5", "5", true, true, true, CFLib.VLD_NUM_0);
 	 	 	 cols[col++]= new CHTabColModel("val_6", "6", true, true, true, CFLib.VLD_NUM_0);
  	 
 	 	// col is 14 here, so init_dados receives 13.
 	 	init_dados(col-1);
	 	init_handler(PAG.getJTable_PTrabalho());
		PAG.getJTable_PTrabalho().addKeyListener(new TableKeyListener(this));
	 
		handler.width= PAG.getJScrollPane_PTrabalho().getWidth();
		// Only the description columns 1 and 3 get combo editors. The id columns 0 and 2 get no
		// editor here and are filled through on_update.
		handler.set_col_comboS(1, 0.25, null, CTabelas.AreasFunc, 1, 220);
		handler.set_col_comboS(3, 0.11, null, CTabelas.NiveisQual, 1, 60);
	 	 	 	handler.set_col_text(4, 0.07, "R");
	 	 	 	handler.set_col_text(5, 0.07, "R");
	 	 	 	handler.set_col_text(6, 0.07, "R");
	 	 	 	handler.set_col_text(7, 0.07, "R");
	 	 	 	handler.set_col_text(8, 0.07, "R");
	 	 	 	handler.set_col_text(9, 0.07, "R");
	 	 	 	handler.set_col_text(10, 0.07, "R");
	 	 	 	handler.set_col_text(11, 0.07, "R");
	 	 	 	handler.set_col_text(12, 0.07, "R");
	 	 	 	handler.set_col_text(13, 0.07, "R");
	 	 	 	
	 	 	 	
   
	 	// Year changes arrive in on_external_update under the tag ano_cand.
	 	CBData.Params.bind_ano_cand_update(this);


	 	
	}






/**
 * Each id or description change writes its partner column, looking up the description column 1 to
 * get the id column 0, or the reverse. An empty value clears the partner without a lookup.
 */
void on_update(String colname, int nRow, String v) {
 	 
	if(colname.equals("area_d") ) {
		String area= "";
		if(v.length() >0 ) {
			area= CTabelas.AreasFunc.lookup(1, v, 0);
			}
		setColValue("area", nRow, area);
		} 
	
	if(colname.equals("area") ) {
		String area_d= "";
		if(v.length() >0 ) {
			area_d= CTabelas.AreasFunc.lookup(0, v, 1);
			}
		setColValue("area_d", nRow, area_d);
		} 
	
	if(colname.equals("nivel_d") ) {
		String nivel= "";
		if(v.length() >0 ) {
			nivel= CTabelas.NiveisQual.lookup(1, v, 0);
			}
		setColValue("nivel", nRow, nivel);
	} 
	if(colname.equals("nivel") ) {
		String nivel_d= "";
		if(v.length() >0 ) {
			nivel_d= CTabelas.NiveisQual.lookup(0, v, 1);
			}
		setColValue("nivel_d", nRow, nivel_d);
	} 
 				
 
}




/**
 * Columns 4 to 13 get the absolute years ano-3 through ano+6, so column 7 shows the candidacy
 * year. Calls before initialize are ignored.
 */
public void on_external_update(String tag) {
	if(!started) return;
	if(tag.equals("ano_cand")) {
	 	int ano= (int)CBData.Params.getByName("ano_cand").valueAsDouble();
		cols[4].col_name= Integer.toString(ano-3);
		cols[5].col_name= Integer.toString(ano-2);
		cols[6].col_name= Integer.toString(ano-1);
		cols[7].col_name= Integer.toString(ano);
		cols[8].col_name= Integer.toString(ano+1);
		cols[9].col_name= Integer.toString(ano+2);
		cols[10].col_name= Integer.toString(ano+3);
		cols[11].col_name= Integer.toString(ano+4);
		cols[12].col_name= Integer.toString(ano+5);
		cols[13].col_name= Integer.toString(ano+6);
		handler.repaint_col_names();
	}
}


/**
 * Exporting an id also writes its description: area adds area_d and nivel adds nivel_d. Other tags
 * add nothing.
 */
String on_xml(String tag, int row, String v) {
	String s="";
	if(tag.equals("area") ) {
		s+= _lib.xml_encode("area_d", getColValue("area_d", row)); 
		}  
	
	if(tag.equals("nivel") ) {
		s+= _lib.xml_encode("nivel_d", getColValue("nivel_d", row)); 
		}  
 

	return s;
	} 
				 						



CHValid_Grp validar(CHValid_Grp err_list, String cp) {
	String titulo= "Postos de Trabalho do Promotor";
	if(cp.length() >0) titulo+= cp;
	if(err_list == null) err_list= new CHValid_Grp(this, titulo); 
	
 	if(!started) return err_list;   
 	if(isEmpty() ) err_list.add_msg(new CHValid_Msg("ptrabalho", "Lista vazia" ));
 
 
	int ano_cand= (int)CBData.Params.getByName("ano_cand").valueAsDouble();
	int ano_inicial= ano_cand;
	
	// Only a 10-character start date changes ano_inicial, read from its first four characters. A
	// shorter non-empty value still enables the warnings below.
	String v= CBData.Promotor.getByName("dt_inicio_act").v;
	if(v.length()==10) ano_inicial= Integer.parseInt(v.substring(0, 4));
	// first year column that must be filled, given the activity start year
	int idx= 6-(ano_cand - ano_inicial - 1);
	// A start two years before ano_cand gives 6-(2-1) = 5, the ano-2 column. With no date idx is
	// 7. A start more than seven years earlier is clamped to 0, so every year is required.
	if(idx < 0) idx= 0;


	String ano_s, s;
	int col;
	
 	for(int j=0; j < dados.size(); j++) {
 		if(isRowEmpty(j)) continue;
 		
 		if(getColValue("area_d", j).equals("")) {
 			err_list.add_msg(new CHValid_Msg("ptrabalho", "Linha "+(j+1) +" incompleta: Área Funcional -  %o"));
			}
			
		if(!getColValue("area_d", j).equals("")) {
			String area= getColValue("area", j);
			// Area ids starting with 1 are rejected when turismo is "1", and those starting with 2
			// are rejected otherwise.
			if(CBData.turismo.equals("1") && area.startsWith("1")) 
				err_list.add_msg(new CHValid_Msg("qinv", "Linha "+(j+1) +": Área Funcional inválida" ));
			if(!CBData.turismo.equals("1") && area.startsWith("2")) 
				err_list.add_msg(new CHValid_Msg("qinv", "Linha "+(j+1) +": Área Funcional inválida" ));
		}

 		if(getColValue("nivel_d", j).equals("")) {
 			err_list.add_msg(new CHValid_Msg("ptrabalho", "Linha "+(j+1) +" incompleta: Nível de Habilitações -  %o"));
			}
 		
 		// Year columns from idx on must be filled. Filled ones before idx get a 'W' message for
 		// year ano_cand+col-7, so column 5 is ano_cand-2.
 		for(col=4; col < 14; col++) {
 			s= ((String[])dados.elementAt(j))[col];
 			if(col>=idx && s.length()==0) {
		 		ano_s= cols[col].col_name;
		 		err_list.add_msg(new CHValid_Msg("ptrabalho", "Linha "+(j+1) +" incompleta: "+ano_s+" - %o"));
		 		}
			if(v.length()>0 && col<idx && s.length()>0) 
		 		err_list.add_msg(new CHValid_Msg("ptrabalho", 'W',"Linha "+(j+1) +": "+(ano_cand+col-7)+" - Anterior ao Início da Actividade "));
 			}
 		
 	 	}
	return err_list;
 	}




}
