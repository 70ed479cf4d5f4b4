/*
 * Manages the contract-research table on the "QuadrosSC" page, where each row links a technician
 * to an activity, a subcontracted entity, a POC account, and hourly cost and hours for four years.
 * The code columns entidade and poc each pair with a description column, entidade_d and poc_d,
 * that the user picks through combos. on_update keeps each pair consistent by looking values up in
 * CTabelas.Entidades and CTabelas.Rubricas, and on_xml writes the description beside each code.
 * on_external_update relabels the year columns from the "ano_cand" parameter and rebuilds the
 * grouped two-level header. validar reports blank required cells and repeated technician/entity
 * pairs.
 */
package fme;

class CBTabela_QuadrosSC extends CBTabela {

  @Override
  public String getPagina() {
    return "QuadrosSC";
  }

  Frame_QuadrosSC PAG;

  CBTabela_QuadrosSC() {
    tag = "QuadroSC";

    // When the page is missing, initialize never runs and started stays false, so
    // on_external_update and validar return early.
    PAG = (Frame_QuadrosSC) fmeFrame.Paginas.getPage("QuadrosSC");
    if (PAG == null)
      return;

    initialize();
  }

  /**
   * cboActiv keeps the combo created for column 1.
   */
  public SteppedComboBox cboActiv = null;
  public SteppedComboBox cboEntid = null;

  void initialize() {
    started = true;

    // There are 18 model columns, but the grouped header has 16 cells because entidade and poc
    // have no heading. Header index 8 therefore sits over model column 10, the first cost column.
    cols = new CHTabColModel[18];

    cols[0] = new CHTabColModel("n_ordem", "Nº", true, false, true, null);

    cols[1] = new CHTabColModel("id_activ", "Cód. da<br>Actividade", true, true, true, null);

    cols[2] = new CHTabColModel("nif", "NIF", true, true, true, CFLib.VLD_NIF);
    cols[3] = new CHTabColModel("nome", "Técnico Afecto", true, true, true, null);
    cols[4] = new CHTabColModel("entidade", null, true, false, false, null);
    cols[5] = new CHTabColModel("entidade_d", "Entidade<br>Sub-Contratada", false, true, true, null);
    cols[6] = new CHTabColModel("categ", "Categoria", true, true, true, null);
    cols[7] = new CHTabColModel("funcao", "Conteúdo Funcional<br>da Participação do Técnico", true, true, true,
        null);
    cols[8] = new CHTabColModel("poc", null, true, true, false, null);
    cols[9] = new CHTabColModel("poc_d", "Conta<br>POC", false, true, true, null);

    cols[10] = new CHTabColModel("custo_0", "Ano 0 - Custo/hora", true, true, true, CFLib.VLD_VALOR_0); 
    cols[11] = new CHTabColModel("horas_0", "Ano 0 - N.º Horas", true, true, true, CFLib.VLD_NUM_0);

    cols[12] = new CHTabColModel("custo_1", "Ano 1 - Custo/hora", true, true, true, CFLib.VLD_VALOR_0); 
    cols[13] = new CHTabColModel("horas_1", "Ano 1 - N.º Horas", true, true, true, CFLib.VLD_NUM_0);

    cols[14] = new CHTabColModel("custo_2", "Ano 2 - Custo/hora", true, true, true, CFLib.VLD_VALOR_0); 
    cols[15] = new CHTabColModel("horas_2", "Ano 2 - N.º Horas", true, true, true, CFLib.VLD_NUM_0);

    cols[16] = new CHTabColModel("custo_3", "Ano 3 - Custo/hora", true, true, true, CFLib.VLD_VALOR_0); 
    cols[17] = new CHTabColModel("horas_3", "Ano 3 - N.º Horas", true, true, true, CFLib.VLD_NUM_0);

    init_dados(13);

    init_handler(PAG.getJTable_QuadrosSC());
    // key navigation
    PAG.getJTable_QuadrosSC().addKeyListener(new TableKeyListener(this));
    // auto resize
    handler.width = PAG.getJScrollPane_QuadrosSC().getWidth();

    // Each year label in header row 0 spans the Custo/Hora and N.º Horas cells beneath it in row
    // 1.
    ui = new GroupableTableHeaderUI();

    ui.setH(2, PAG.getJTable_QuadrosSC());

    ui.add_col(0, 0, 1, 3, "Nº");
    ui.add_col(1, 0, 1, 3, "<html><center>Código da<br>Actividade</center></html>");
    ui.add_col(2, 0, 1, 3, "NIF");
    ui.add_col(3, 0, 1, 3, "Técnico Afecto");
    ui.add_col(4, 0, 1, 3, "<html><center>Entidade<br>Sub-Contratada</center></html>");
    ui.add_col(5, 0, 1, 3, "Categoria");
    ui.add_col(6, 0, 1, 3, "<html><center>Conteúdo Funcional<br>da Participação do Técnico</center></html>");
    ui.add_col(7, 0, 1, 3, "<html><center>Conta<br>POC</center></html>");

    ui.add_col(8, 0, 2, 1, "Ano 0");
    ui.add_col(8, 1, 1, 2, "<html><center>Custo/<br>Hora</center></html>");
    ui.add_col(9, 1, 1, 2, "<html><center>N.º<br>Horas</center></html>");

    ui.add_col(10, 0, 2, 1, "Ano 1");
    ui.add_col(10, 1, 1, 2, "<html><center>Custo/<br>Hora</center></html>");
    ui.add_col(11, 1, 1, 2, "<html><center>N.º<br>Horas</center></html>");

    ui.add_col(12, 0, 2, 1, "Ano 2");
    ui.add_col(12, 1, 1, 2, "<html><center>Custo/<br>Hora</center></html>");
    ui.add_col(13, 1, 1, 2, "<html><center>N.º<br>Horas</center></html>");

    ui.add_col(14, 0, 2, 1, "Ano 3");
    ui.add_col(14, 1, 1, 2, "<html><center>Custo/<br>Hora</center></html>");
    ui.add_col(15, 1, 1, 2, "<html><center>N.º<br>Horas</center></html>");

    PAG.getJTable_QuadrosSC().getTableHeader().setUI(ui);

    // Width fractions across all columns add up to 0.985.
    handler.set_col_text(0, 0.025, "C");

    // Column 1 offers values from column 0 of CTabelas.ActivIDT.
    cboActiv = handler.set_col_comboD(1, 0.045, "C", CTabelas.ActivIDT, 0, 200);

    handler.set_col_text(2, 0.050, null);
    handler.set_col_text(3, 0.150, null);

    // Column 5 lists column 1 of Entidades, the descriptions; on_update maps the chosen
    // description back to its code.
    handler.set_col_comboS(5, 0.085, null, CTabelas.Entidades, 1, 175);

    handler.set_col_text    (6, 0.085, null);
    handler.set_col_text    (7, 0.145, null);

    handler.set_col_comboS(9, 0.060, null, CTabelas.Rubricas, 1, 175);
    
    handler.set_col_text(10, 0.055, "R");
    handler.set_col_text(11, 0.030, "R");
    handler.set_col_text(12, 0.055, "R");
    handler.set_col_text(13, 0.030, "R");
    handler.set_col_text(14, 0.055, "R");
    handler.set_col_text(15, 0.030, "R");
    handler.set_col_text(16, 0.055, "R");
    handler.set_col_text(17, 0.030, "R");

    // Lets on_external_update receive the "ano_cand" tag so the year headings follow the
    // candidature year.
    CBData.Params.bind_ano_cand_update(this);

  }

  @Override
  boolean on_del_row() {
    // Rows are renumbered only when the superclass allows the deletion.
    if (!super.on_del_row())
      return false;
    numerar(0);
    return true;
  }

  @Override
  void on_update(String colname, int nRow, String v) {
    // Every edit, of any column, renumbers the rows and refreshes RecursoExt before the pair
    // syncing below.
    numerar(0);
    // the activities' external staff combos list these technicians
    CTabelas.RecursoExt.refresh();

    // lookup(from, value, to) finds value in column from and returns column to. Setting entidade
    // "E1" writes the Entidades column 1 value of the row whose column 0 is "E1". An empty value
    // clears the partner column without a lookup.
    if (colname.equals("entidade")) {
      String entidade_d = "";
      if (v.length() > 0)
        entidade_d = CTabelas.Entidades.lookup(0, v, 1);
      setColValue("entidade_d", nRow, entidade_d);
    }
    if (colname.equals("entidade_d")) {
      String entidade = "";
      if (v.length() > 0)
        entidade = CTabelas.Entidades.lookup(1, v, 0);
      setColValue("entidade", nRow, entidade);
    }
    if (colname.equals("poc_d")) {
      String poc = "";
      if (v.length() > 0)
        poc = CTabelas.Rubricas.lookup(1, v, 0);
      setColValue("poc", nRow, poc);
    }
    if (colname.equals("poc")) {
      String poc_d = "";
      if (v.length() > 0)
        poc_d = CTabelas.Rubricas.lookup(0, v, 1);
      setColValue("poc_d", nRow, poc_d);
    }

  }

  /**
   * Returns extra XML for a tag: the description element follows its code, and every other tag
   * yields "".
   */
  @Override
  String on_xml(String tag, int row, String v) {
    String s = "";
    if (tag.equals("entidade"))
      s += _lib.xml_encode("entidade_d", getColValue("entidade_d", row));
    if (tag.equals("poc"))
      s += _lib.xml_encode("poc_d", getColValue("poc_d", row));
    return s;
  }

  /**
   * The header is rebuilt for every tag. With any tag other than "ano_cand", the year groups keep
   * the labels "Ano 0" to "Ano 3".
   */
  @Override
	public void on_external_update(String tag) {

		if (!started)
			return;

		String[] anos = {"Ano 0", "Ano 1", "Ano 2", "Ano 3"};
		
		if (tag.equals("ano_cand")) {
			int ano = (int) CBData.Params.getByName("ano_cand").valueAsDouble();

			anos[3] = Integer.toString(ano + 3);
			anos[2] = Integer.toString(ano + 2);
			anos[1] = Integer.toString(ano + 1);
			anos[0] = Integer.toString(ano);

			// Model column names carry the actual year, e.g. ano, ano+1, ano+2 and ano+3 for the
			// four cost/hours pairs.
			cols[10].col_name = Integer.toString(ano) + " - Custo/hora";
			cols[11].col_name = Integer.toString(ano) + " - N.º Horas afectas";
			
			cols[12].col_name = Integer.toString(ano + 1) + " - Custo/hora";
			cols[13].col_name = Integer.toString(ano + 1) + " - N.º Horas afectas";

			cols[14].col_name = Integer.toString(ano + 2) + " - Custo/hora";
			cols[15].col_name = Integer.toString(ano + 2) + " - N.º Horas afectas";

			cols[16].col_name = Integer.toString(ano + 3) + " - Custo/hora";
			cols[17].col_name = Integer.toString(ano + 3) + " - N.º Horas afectas";
		}
		
		ui = new GroupableTableHeaderUI();
		ui.setH(3, PAG.getJTable_QuadrosSC());

		ui.add_col(0, 0, 1, 3, "Nº");
		ui.add_col(1, 0, 1, 3, "<html><center>Código da<br>Actividade</center></html>");
		ui.add_col(2, 0, 1, 3, "NIF");
		ui.add_col(3, 0, 1, 3, "Técnico Afecto");
		ui.add_col(4, 0, 1, 3, "<html><center>Entidade<br>Sub-Contratada</center></html>");
		ui.add_col(5, 0, 1, 3, "Categoria");
		ui.add_col(6, 0, 1, 3, "<html><center>Conteúdo Funcional<br>da Participação do Técnico</center></html>");
		ui.add_col(7, 0, 1, 3, "<html><center>Conta<br>POC</center></html>");

		ui.add_col(8, 0, 2, 1, anos[0]);
		ui.add_col(8, 1, 1, 2, "<html><center>Custo/<br>Hora</center></html>");
		ui.add_col(9, 1, 1, 2, "<html><center>N.º<br>Horas</center></html>");

		ui.add_col(10, 0, 2, 1, anos[1]);
		ui.add_col(10, 1, 1, 2, "<html><center>Custo/<br>Hora</center></html>");
		ui.add_col(11, 1, 1, 2, "<html><center>N.º<br>Horas</center></html>");

		ui.add_col(12, 0, 2, 1, anos[2]);
		ui.add_col(12, 1, 1, 2, "<html><center>Custo/<br>Hora</center></html>");
		ui.add_col(13, 1, 1, 2, "<html><center>N.º<br>Horas</center></html>");

		ui.add_col(14, 0, 2, 1, anos[3]);
		ui.add_col(14, 1, 1, 2, "<html><center>Custo/<br>Hora</center></html>");
		ui.add_col(15, 1, 1, 2, "<html><center>N.º<br>Horas</center></html>");

		PAG.getJTable_QuadrosSC().getTableHeader().setUI(ui);
	}

  /**
   * Validates with no title suffix.
   */
  CHValid_Grp validar(CHValid_Grp err_list) {
    return validar (err_list, "");
  }
  
  
  /**
   * nt is appended to the group title.
   */
  CHValid_Grp validar(CHValid_Grp err_list, String nt) {
    if (err_list == null)
      err_list = new CHValid_Grp(this, "Investimentos em investigação por contrato" + nt);

    if (! started)
    	return err_list;
    
    // An empty list is reported only while the SubContrat table is started and holds rows.
    if (CBData.SubContrat.started && !CBData.SubContrat.isEmpty() && isEmpty())
      err_list.add_msg(new CHValid_Msg("quadrosc", "Lista vazia"));

    // valida linha a linha
    for (int j = 0; j < dados.size(); j++) {
      // One character per model column: '-' skips n_ordem, entidade and poc, and every other
      // column, including all four years' cost and hours, is required.
      String mask = "-RRR-RRR-RRRRRRRRR";
      TabError e[] = isIncompletAll(j, mask);
      for (int ii = 0; e != null && ii < e.length; ii++)
        err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o")));

      // não pode haver 2 participações repetidas...
      String nif_tecn = getColValue("nif", j);
      String ent = getColValue("entidade", j);
      // Rows lacking a NIF or entity code are left out of the duplicate check.
      if (nif_tecn.length() == 0 || ent.length() == 0)
        continue;
      // Only later rows are compared, so each pair is reported once at its higher row. Three
      // identical rows 1, 2 and 3 give three messages: 2 vs 1, 3 vs 1 and 3 vs 2.
      for (int k = j + 1; k < dados.size(); k++) {
        String nif_tecn_2 = getColValue("nif", k);
        if (nif_tecn_2.length() <= 0 || !nif_tecn.equals(nif_tecn_2))
          continue;
        String ent_2 = getColValue("entidade", k);
        if (ent_2.length() <= 0 || !ent.equals(ent_2))
          continue;
        err_list.add_msg(new CHValid_Msg("unique", "Linha " + (k + 1) + ": Técnico/Entidade repetido com a linha " + (j + 1)));
      }
    }

    return err_list;
  }
}
