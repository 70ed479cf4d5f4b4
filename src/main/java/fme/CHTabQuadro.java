package fme;

/**
 * A CHTable over a fixed grid: rows are neither added nor removed.
 */
class CHTabQuadro extends CHTable {

	void start_rows() {
		model.fireTableDataChanged();
	}
}
