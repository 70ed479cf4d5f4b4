/*
 * Static code tables shared by the form's combo columns. Fixed tables are filled once from literal
 * rows. Dynamic tables start empty and rebuild in refresh by clearing dados and reading code and
 * name pairs from CBData tables, so they hold rows only after refresh has run, for example when a
 * 'D' combo opens. TarefasF1 shares Tarefas' row vector but keeps its own filter.
 */
package fme;

/**
 * The form's code tables: fixed lists, and dynamic ones read from the form's own tables.
 */
class CTabelas {

	static CTabela Genero = new CTabela(new String[][] { { "M", "Masculino" }, { "F", "Feminino" } });

	static CTabela Vinculo = new CTabela(new String[][] { { "1", "Quadro" }, { "2", "Contrato a termo" },
			{ "3", "Outro" } });

	static CTabela NiveisQual = new CTabela(new String[][] { { "1", "Básico" }, { "2", "Secundário" },
			{ "3", "Bacharelato" }, { "4", "Licenciatura" }, { "5", "Mestrado" }, { "6", "Doutoramento" } });

	// Codes beginning with 1 are general areas, with 2 tourism areas.
	static CTabela AreasFunc = new CTabela(new String[][] { { "11", "Direcção" }, { "12", "Investigação e Desenvolvimento" },
			{ "13", "Produção" }, { "14", "Comercial" }, { "21", "Alojamento" }, { "22", "Restauração" },
			{ "23", "Animação Turística" } });

	static CTabela AreasTecno = new CTabela(new String[][] { { "01", "Tecnologias da Informação" },
			{ "02", "Biotecnologia" }, { "03", "Materiais" }, { "04", "Energia" }, { "05", "Outra" } });

	static CTabela TipoMercado = new CTabela(new String[][] { { "01", "Mercado Nacional" }, { "02", "Exportação UE" },
			{ "03", "Exportação Extra-UE" } });

	static CTabela Pais = new CTabela(new String[][] { { "PT", "Portugal" }, { "ES", "Espanha" }, { "FR", "França" },
			{ "DE", "Alemanha" }, { "GB", "Reino Unido" }, { "US", "Estados Unidos" }, { "BR", "Brasil" } });

	static CTabela Rubricas = new CTabela(new String[][] { { "6221", "Trabalhos especializados" },
			{ "6222", "Publicidade e propaganda" }, { "6223", "Vigilância e segurança" }, { "6226", "Conservação e reparação" } });

	/**
	 * Clearing first means repeated refreshes do not duplicate rows.
	 */
	static CTabela RecursoInt = new CTabela() {
		void refresh() {
			dados.clear();
			// ler skips any technician whose n_ordem or nome is empty.
			ler(CBData.Tecnicos, "n_ordem", "nome", "");
		}
	};

	static CTabela RecursoExt = new CTabela() {
		void refresh() {
			dados.clear();
			ler(CBData.QuadrosSC, "n_ordem", "nome", "");
		}
	};

	// Column 2 is the activity number (from 1).
	static CTabela Tarefas = new CTabela() {
		void refresh() {
			dados.clear();
			// Each activity's task table adds its rows tagged with the activity number; rows of
			// the third table get "3" in column 2.
			for (int i = 0; i < CBData.ActLista.Lista_Tarefas.size(); i++)
				ler((CBTabela) CBData.ActLista.Lista_Tarefas.elementAt(i), "n_ordem", "tarefa_d", Integer.toString(i + 1));
		}
	};

	// The rows of Tarefas, under a filter of its own.
	static CTabela TarefasF1 = new CTabela() {
		{
			// This is the same Vector object, and Tarefas.refresh clears and refills it in place,
			// so TarefasF1 sees its rows; its own refresh is the empty base one.
			dados = Tarefas.dados;
		}
	};

	static CTabela ProjIDT = new CTabela() {
		void refresh() {
			dados.clear();
			ler(CBData.ProjIDT, "n_ordem", "design", "");
		}
	};

	static CTabela ActivIDT = new CTabela() {
		void refresh() {
			dados.clear();
			ler(CBData.ActivIDT, "n_ordem", "design", "");
		}
	};

	static CTabela Entidades = new CTabela() {
		void refresh() {
			dados.clear();
			// The code column here is codigo, not n_ordem.
			ler(CBData.SubContrat, "codigo", "nome", "");
		}
	};
}
