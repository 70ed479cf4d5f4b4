package fme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import org.junit.Test;

/**
 * CHPrint draws a page, scaled to the sheet's width, on as many sheets as its height needs.
 */
public class CHPrintTest extends FormTestBase {

	static int escuros(BufferedImage img, int y0, int y1) {
		int n = 0;
		for (int y = y0; y < y1; y++)
			for (int x = 0; x < img.getWidth(); x++)
				if ((img.getRGB(x, y) & 0xff) < 128)
					n++;
		return n;
	}

	@Test
	public void paginaCortadaEmFolhasComCabecalho() {
		Frame_CurricIDT p = (Frame_CurricIDT) fmeFrame.Paginas.getPage("CurricIDT");
		// laid out as when shown, without showing it
		janela.addNotify();
		janela.mostrar("CurricIDT");
		janela.validate();
		CHPrint c = new CHPrint(p);
		c.scaleToWidth(832);
		c.margem_y = 50;
		c.header = "Curriculum de Inovação e I&DT";
		c.footer_promotor = "Empresa";
		// Letter, 1 inch margins: 468 x 648 printable; 548 / (468 / 832) = 974 px of the page a sheet
		PageFormat pf = new PageFormat();
		int folhas = 0;
		while (true) {
			BufferedImage img = new BufferedImage((int) pf.getWidth(), (int) pf.getHeight(), BufferedImage.TYPE_INT_RGB);
			Graphics2D g = img.createGraphics();
			g.setColor(Color.WHITE);
			g.fillRect(0, 0, img.getWidth(), img.getHeight());
			int r = c.print(g, pf, folhas);
			if (r == Printable.NO_SUCH_PAGE)
				break;
			assertEquals(Printable.PAGE_EXISTS, r);
			assertTrue(escuros(img, 72, 72 + 50) > 0);
			assertTrue(escuros(img, 72 + 50, 72 + 150) > 0);
			assertTrue(escuros(img, 720 - 50, 720) > 0);
			folhas++;
		}
		assertEquals(2, folhas);
	}
}
