/*
 * Builds and validates the editable table of goods and services sold per market, with a type,
 * designation, unit and country followed by quantity and value for ten years, from three before
 * the candidacy year to six after it. initialize defines the 26 columns, a two-row grouped header
 * and the cell editors. on_update keeps each id column and its description column in step through
 * the lookup tables, and on_xml writes the description next to each id. on_external_update
 * relabels the year headers from the ano_cand parameter. validar requires the year pairs from the
 * activity start year onward.
 */
package fme;

class CBTabela_Mercados extends CBTabela {

    /**
     * Frame whose JTable and scroll pane this table drives; initialize also stores this object
     * back into the frame's cbd_mercados.
     */
    Frame_Mercados frameMercados;

    @Override
    public String getPagina() {
        return "Mercados";
    }

    /**
     * Looks the frame up by the page name "Mercados"; the other constructor takes it directly.
     */
    CBTabela_Mercados() {
        tag = "Mercados";
        frameMercados = (Frame_Mercados) fmeFrame.Paginas.getPage("Mercados");
        // Without a frame initialize is skipped, so started stays false and on_external_update and
        // validar do nothing.
        if (frameMercados == null) {
            return;
        }
        initialize();
    }

    CBTabela_Mercados(Frame_Mercados frame) {
        tag = "Mercados";
        frameMercados = frame;
        initialize();
    }

    void initialize() {
        // started is set before the columns exist, so the whole setup below must run without
        // failing or the table is left half built.
        frameMercados.cbd_mercados = this;
        started = true;

        // Order matters: indices 0–5 are the descriptive columns, and from 6 on an even index is a
        // quantity and the next odd one its value, ten years in all (6/7 for year -3 up to 24/25
        // for year +6); validar's mask and on_external_update rely on this layout.
        cols = new CHTabColModel[26];
        cols[0] = new CHTabColModel("tipo", "Tipo (id)", true, true, false, null);
        cols[1] = new CHTabColModel("tipo_d", "Tipo", false, true, true, null);
        cols[2] = new CHTabColModel("design", "Designação do Bem / Serviço", true, true, true, null);
        cols[3] = new CHTabColModel("unidade", "Unidade<br>Física", true, true, true, null);
        cols[4] = new CHTabColModel("pais", "Mercado<br>(País) (id)", true, true, false, null);
        cols[5] = new CHTabColModel("pais_d", "Mercado<br>(País)", false, true, true, null);
        cols[6] = new CHTabColModel("quant_p3", "Q -3", true, true, true, CFLib.VLD_NUM_0);
        cols[7] = new CHTabColModel("val_p3", "V -3", true, true, true, CFLib.VLD_VALOR_0);
        cols[8] = new CHTabColModel("quant_p2", "Q -2", true, true, true, CFLib.VLD_NUM_0);
        cols[9] = new CHTabColModel("val_p2", "V -2", true, true, true, CFLib.VLD_VALOR_0);
        cols[10] = new CHTabColModel("quant_p1", "Q -1", true, true, true, CFLib.VLD_NUM_0);
        cols[11] = new CHTabColModel("val_p1", "V -1", true, true, true, CFLib.VLD_VALOR_0);
        cols[12] = new CHTabColModel("quant_0", "Q 0", true, true, true, CFLib.VLD_NUM_0);
        cols[13] = new CHTabColModel("val_0", "V 0", true, true, true, CFLib.VLD_VALOR_0);
        cols[14] = new CHTabColModel("quant_1", "Q 1", true, true, true, CFLib.VLD_NUM_0);
        cols[15] = new CHTabColModel("val_1", "V 1", true, true, true, CFLib.VLD_VALOR_0);
        cols[16] = new CHTabColModel("quant_2", "Q 2", true, true, true, CFLib.VLD_NUM_0);
        cols[17] = new CHTabColModel("val_2", "V 2", true, true, true, CFLib.VLD_VALOR_0);
        cols[18] = new CHTabColModel("quant_3", "Q 3", true, true, true, CFLib.VLD_NUM_0);
        cols[19] = new CHTabColModel("val_3", "V 3", true, true, true, CFLib.VLD_VALOR_0);
        cols[20] = new CHTabColModel("quant_4", "Q 4", true, true, true, CFLib.VLD_NUM_0);
        cols[21] = new CHTabColModel("val_4", "V 4", true, true, true, CFLib.VLD_VALOR_0);
        cols[22] = new CHTabColModel("quant_5", "Q 5", true, true, true, CFLib.VLD_NUM_0);
        cols[23] = new CHTabColModel("val_5", "V 5", true, true, true, CFLib.VLD_VALOR_0);
        cols[24] = new CHTabColModel("quant_6", "Q 6", true, true, true, CFLib.VLD_NUM_0);
        cols[25] = new CHTabColModel("val_6", "V 6", true, true, true, CFLib.VLD_VALOR_0);
        init_dados(13);
        init_handler(frameMercados.getJTable_Mercados());
        frameMercados.getJTable_Mercados().addKeyListener(new TableKeyListener(this));
        // The handler's width comes from the scroll pane's current width.
        handler.width = frameMercados.getJScrollPane_Mercados().getWidth();
        // Acerta cabecalho .............................................................
        ui = new GroupableTableHeaderUI();
        // The header has two rows and 24 shown columns, two fewer than cols because the id columns
        // 0 and 4 have no header entry, so a year pair at cols 6/7 sits at header 4/5. The first
        // four headers span both rows; each year label spans its Quant. and Valor pair.
        ui.setH(2, frameMercados.getJTable_Mercados());
        ui.add_col(0, 0, 1, 2, "Tipo");
        ui.add_col(1, 0, 1, 2, "Designação do Bem / Serviço");
        ui.add_col(2, 0, 1, 2, "<html><div style='text-align:center'>Unidade<br>Física</div></html>");
        ui.add_col(3, 0, 1, 2, "<html><div style='text-align:center'>Mercado<br>(País)</div></html>");
        ui.add_col(4, 0, 2, 1, "Ano -3"); // dinamico
        ui.add_col(4, 1, 1, 1, "Quant.");
        ui.add_col(5, 1, 1, 1, "Valor");
        ui.add_col(6, 0, 2, 1, "Ano -2");
        ui.add_col(6, 1, 1, 1, "Quant.");
        ui.add_col(7, 1, 1, 1, "Valor");
        ui.add_col(8, 0, 2, 1, "Ano -1");
        ui.add_col(8, 1, 1, 1, "Quant.");
        ui.add_col(9, 1, 1, 1, "Valor");
        ui.add_col(10, 0, 2, 1, "Ano 0");
        ui.add_col(10, 1, 1, 1, "Quant.");
        ui.add_col(11, 1, 1, 1, "Valor");
        ui.add_col(12, 0, 2, 1, "Ano +1");
        ui.add_col(12, 1, 1, 1, "Quant.");
        ui.add_col(13, 1, 1, 1, "Valor");
        ui.add_col(14, 0, 2, 1, "Ano +2");
        ui.add_col(14, 1, 1, 1, "Quant.");
        ui.add_col(15, 1, 1, 1, "Valor");
        ui.add_col(16, 0, 2, 1, "Ano +3");
        ui.add_col(16, 1, 1, 1, "Quant.");
        ui.add_col(17, 1, 1, 1, "Valor");
        ui.add_col(18, 0, 2, 1, "Ano +4");
        ui.add_col(18, 1, 1, 1, "Quant.");
        ui.add_col(19, 1, 1, 1, "Valor");
        ui.add_col(20, 0, 2, 1, "Ano +5");
        ui.add_col(20, 1, 1, 1, "Quant.");
        ui.add_col(21, 1, 1, 1, "Valor");
        ui.add_col(22, 0, 2, 1, "Ano +6");
        ui.add_col(22, 1, 1, 1, "Quant.");
        ui.add_col(23, 1, 1, 1, "Valor");
        // Installs the grouped header on the table.
        frameMercados.getJTable_Mercados().getTableHeader().setUI(ui);
        // Acerta tipos de colunas ....................................................................
        handler.set_col_comboS(1, 0.036, null, CTabelas.TipoMercado, 1, 120);
        // From here the indices are those of cols again: 1 is the type description combo fed by
        // TipoMercado, 5 the country combo fed by Pais.
        handler.set_col_text(2, 0.085, null);
        handler.set_col_text(3, 0.030, "C");
        // Every quantity and value column from 6 to 25 is set as text with "R", alternating 0.030
        // and 0.050.
        handler.set_col_comboS(5, 0.040, null, CTabelas.Pais, 1, 170);
        handler.set_col_text(6, 0.030, "R");
        handler.set_col_text(7, 0.050, "R");
        handler.set_col_text(8, 0.030, "R");
        handler.set_col_text(9, 0.050, "R");

        handler.set_col_text(10, 0.030, "R");
        handler.set_col_text(11, 0.050, "R");
        handler.set_col_text(12, 0.030, "R");
        handler.set_col_text(13, 0.050, "R");

        handler.set_col_text(14, 0.030, "R");
        handler.set_col_text(15, 0.050, "R");
        handler.set_col_text(16, 0.030, "R");
        handler.set_col_text(17, 0.050, "R");

        handler.set_col_text(18, 0.030, "R");
        handler.set_col_text(19, 0.050, "R");
        handler.set_col_text(20, 0.030, "R");
        handler.set_col_text(21, 0.050, "R");

        handler.set_col_text(22, 0.030, "R");
        handler.set_col_text(23, 0.050, "R");
        handler.set_col_text(24, 0.030, "R");
        handler.set_col_text(25, 0.050, "R");
        // Registers this table for candidacy-year updates, which on_external_update handles under
        // the tag ano_cand.
        CBData.Params.bind_ano_cand_update(this);
    }

    /** Called when Data (and table) Is Modified */
    @Override
    void on_update(String colname, int nRow, String v) {
        // Tabelas Actividade Económica: Quando Muda tipo
        if (colname.equals("tipo_d")) {
            // An empty description clears the id without a lookup.
            String tipo = "";
            if (v.length() > 0) {
                // Reverse lookup from description (field 1) to id (field 0).
                tipo = CTabelas.TipoMercado.lookup(1/*d*/, v, 0/*id*/);
            }
            setColValue("tipo", nRow, tipo);
        }
        if (colname.equals("tipo")) {
            // The id "04" is dropped: the cell is cleared and v emptied so the description below
            // is cleared too.
            if (v.equals("04")) {
                v = "";
                setColValue("tipo", nRow, "");
            }

            // The id is looked up forward to fill its description, so setting either column of a
            // pair updates the other.
            String tipo_d = "";
            if (v.length() > 0) {
                tipo_d = CTabelas.TipoMercado.lookup(0/*id*/, v, 1/*d*/);
            }
            setColValue("tipo_d", nRow, tipo_d);
        }
        // Country columns follow the same id/description pairing through the Pais table, without
        // the special case.
        if (colname.equals("pais_d")) {
            String pais = "";
            if (v.length() > 0) {
                pais = CTabelas.Pais.lookup(1/*d*/, v, 0/*id*/);
            }
            setColValue("pais", nRow, pais);
        }
        if (colname.equals("pais")) {
            String pais_d = "";
            if (v.length() > 0) {
                pais_d = CTabelas.Pais.lookup(0/*id*/, v, 1/*d*/);
            }
            setColValue("pais_d", nRow, pais_d);
        }
    }

    /** Called to put extra data in xml file (external table codes)*/
    @Override
    String on_xml(String tag, int row, String v) {
        // Returns extra XML to write after the given column; only tipo and pais get their
        // description appended, any other tag yields an empty string.
        String s = "";
        if (tag.equals("tipo")) {
            // Reads the current description of the same row, so the two columns must already be in
            // step.
            s += _lib.xml_encode("tipo_d", getColValue("tipo_d", row));
        }
        if (tag.equals("pais")) {
            s += _lib.xml_encode("pais_d", getColValue("pais_d", row));
        }
        return s;
    }

    /**
     * Rebuilds the header; only the ano_cand tag adds the year labels and installs the new header
     * on the table.
     */
    @Override
    public void on_external_update(String tag) {
        // Nothing to relabel if initialize never ran.
        if (!started) {
            return;
        }
        // The fixed headers and the Quant./Valor row are rebuilt each time; only the top year
        // labels depend on the year.
        ui = new GroupableTableHeaderUI();
        ui.setH(2, frameMercados.getJTable_Mercados());
        ui.add_col(0, 0, 1, 2, "Tipo");
        ui.add_col(1, 0, 1, 2, "Designação do Bem / Serviço");
        ui.add_col(2, 0, 1, 2, "<html><div style='text-align:center'>Unidade<br>Física</div></html>");
        ui.add_col(3, 0, 1, 2, "<html><div style='text-align:center'>Mercado<br>(País)</div></html>");
        ui.add_col(4, 1, 1, 1, "Quant.");
        ui.add_col(5, 1, 1, 1, "Valor");
        ui.add_col(6, 1, 1, 1, "Quant.");
        ui.add_col(7, 1, 1, 1, "Valor");
        ui.add_col(8, 1, 1, 1, "Quant.");
        ui.add_col(9, 1, 1, 1, "Valor");
        ui.add_col(10, 1, 1, 1, "Quant.");
        ui.add_col(11, 1, 1, 1, "Valor");
        ui.add_col(12, 1, 1, 1, "Quant.");
        ui.add_col(13, 1, 1, 1, "Valor");
        ui.add_col(14, 1, 1, 1, "Quant.");
        ui.add_col(15, 1, 1, 1, "Valor");
        ui.add_col(16, 1, 1, 1, "Quant.");
        ui.add_col(17, 1, 1, 1, "Valor");
        ui.add_col(18, 1, 1, 1, "Quant.");
        ui.add_col(19, 1, 1, 1, "Valor");
        ui.add_col(20, 1, 1, 1, "Quant.");
        ui.add_col(21, 1, 1, 1, "Valor");
        ui.add_col(22, 1, 1, 1, "Quant.");
        ui.add_col(23, 1, 1, 1, "Valor");

        // Each header label and each column's col_name are set from the candidacy year, e.g. ano
        // 2020 gives 2017 over header 4/5, col_name "2017 (Quant.)" for cols[6] and "2026 (Valor)"
        // for cols[25].
        if (tag.equals("ano_cand")) {
            // The parameter is held as a double and truncated to a whole year.
            int ano = (int) CBData.Params.getByName("ano_cand").valueAsDouble();
            ui.add_col(4, 0, 2, 1, (ano - 3) + "");
            cols[6].col_name = (ano - 3) + " (Quant.)";
            cols[7].col_name = (ano - 3) + " (Valor)";
            ui.add_col(6, 0, 2, 1, (ano - 2) + "");
            cols[8].col_name = (ano - 2) + " (Quant.)";
            cols[9].col_name = (ano - 2) + " (Valor)";
            ui.add_col(8, 0, 2, 1, (ano - 1) + "");
            cols[10].col_name = (ano - 1) + " (Quant.)";
            cols[11].col_name = (ano - 1) + " (Valor)";
            ui.add_col(10, 0, 2, 1, (ano) + "");
            cols[12].col_name = (ano) + " (Quant.)";
            cols[13].col_name = (ano) + " (Valor)";
            ui.add_col(12, 0, 2, 1, (ano + 1) + "");
            cols[14].col_name = (ano + 1) + " (Quant.)";
            cols[15].col_name = (ano + 1) + " (Valor)";
            ui.add_col(14, 0, 2, 1, (ano + 2) + "");
            cols[16].col_name = (ano + 2) + " (Quant.)";
            cols[17].col_name = (ano + 2) + " (Valor)";
            ui.add_col(16, 0, 2, 1, (ano + 3) + "");
            cols[18].col_name = (ano + 3) + " (Quant.)";
            cols[19].col_name = (ano + 3) + " (Valor)";
            ui.add_col(18, 0, 2, 1, (ano + 4) + "");
            cols[20].col_name = (ano + 4) + " (Quant.)";
            cols[21].col_name = (ano + 4) + " (Valor)";
            ui.add_col(20, 0, 2, 1, (ano + 5) + "");
            cols[22].col_name = (ano + 5) + " (Quant.)";
            cols[23].col_name = (ano + 5) + " (Valor)";
            ui.add_col(22, 0, 2, 1, (ano + 6) + "");
            cols[24].col_name = (ano + 6) + " (Quant.)";
            cols[25].col_name = (ano + 6) + " (Valor)";
            // Only in this branch is the new header set on the table.
            frameMercados.getJTable_Mercados().getTableHeader().setUI(ui);
        }

    }

    /**
     * Appends the table's errors to err_list, creating it with a title when null, and returns it;
     * cp is added to the title only when not empty.
     */
    CHValid_Grp validar(CHValid_Grp err_list, String cp) {
        String titulo = "Actividade económica por mercado";
        if (cp.length() > 0) {
            titulo += cp;
        }
        if (err_list == null) {
            err_list = new CHValid_Grp(this, titulo);
        }
        // A table never initialized is returned without checks.
        if (!started) {
            return err_list;
        }
        // An empty list adds one "Lista vazia" message and the row checks still run on whatever
        // dados holds.
        if (isEmpty()) {
            err_list.add_msg(new CHValid_Msg("mercados", "Lista vazia"));
        }
        // The activity start year defaults to the candidacy year and is replaced by the first four
        // characters of dt_inicio_act only when that value has exactly 10 characters.
        int ano_cand = (int) CBData.Params.getByName("ano_cand").valueAsDouble();
        int ano_inicial = ano_cand;
        String v = CBData.Promotor.getByName("dt_inicio_act").v;
        if (v.length() == 10) {
            ano_inicial = Integer.parseInt(v.substring(0, 4));
        }
        // idx is the first column that must be filled: columns 6 and 7 hold ano_cand - 3, and each
        // later pair the next year.
        int idx = 12 - 2 * (ano_cand - ano_inicial);
        // A start more than six years before the candidacy year gives a negative idx; clamping to
        // 0 leaves every year required, since the loop below starts at 6.
        if (idx < 0) {
            idx = 0;
        }
        for (int j = 0; j < dados.size(); j++) {
            // One character per entry of cols, 26 in all: the id columns 0 and 4 and the years
            // before the start of the activity carry '-' and every other column 'R'. Its length
            // must follow cols.
            StringBuffer mask = new StringBuffer("-RRR-RRRRRRRRRRRRRRRRRRRRR"); // quant, valor
            // Marks the years before the start as optional. Example: ano_cand 2020 and start 2022
            // give idx 16, so columns 6–15 (2017–2021) become '-' and 2022 at 16/17 is the first
            // required pair; start 2018 gives idx 8, dropping only 2017. The length bound stops
            // idx values past 26.
            for (int i = 6; i < idx && i < mask.length(); i++) {
                mask.setCharAt(i, '-');
            }
            // Checks row j against the mask and returns its unfilled required columns, or null
            // when there are none.
            TabError[] errors = isIncompletAll(j, mask.toString());
            // One "incomplet" message per missing cell; the format string fills in the row and
            // column details.
            for (int i = 0; errors != null && i < errors.length; i++) {
                err_list.add_msg(new CHValid_Msg("incomplet", errors[i].msg("Linha %L incompleta: %T - %o")));
            }
        }
        return err_list;
    }
}
