package fme;

/**
 * A required cell left empty: row and column of a CBTabela.
 */
class TabError {

	int row;
	CHTabColModel col;

	TabError(int row, CHTabColModel col) {
		this.row = row;
		this.col = col;
	}

	/** %L is the row number (from 1), %T the column title; %o is kept for CHValid_Msg. */
	String msg(String fmt) {
		return fmt.replaceAll("%L", Integer.toString(row + 1)).replaceAll("%T", col.titulo());
	}
}
