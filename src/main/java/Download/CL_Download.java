/*
 * Shows a small window with a progress bar and copies the content of a URL into a local file,
 * moving the bar as bytes arrive. The constructor builds the window hidden, so callers show and
 * hide it themselves around getFile. getFile returns true on success and false if opening,
 * reading, writing or closing fails.
 */
package Download;

import Constants.CL_Constants;

import Util.CL_Path;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import javax.swing.JFrame;
import javax.swing.JProgressBar;

/**
 * <B>Downloads a file.</B>
 */
public class CL_Download extends JFrame implements CL_Constants {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Range 0 to 100, set to the percentage of bytes written.
	 */
	private JProgressBar m_pb = null;
   
   /**
    * Constructor.
    * 
    */
   public CL_Download() {
	  setFont(FONT_ARIAL_PLAIN_13);
      setTitle(SOFTWARE.toLowerCase() + ".jar");
      setIconImage(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault() + "Images/splashimage.gif"));
      add(m_pb = new JProgressBar(0, 100));
      m_pb.setPreferredSize(new Dimension(200, 30));
      pack();
      setResizable(false);
      setLocationRelativeTo(null);
      setVisible(false);
   }

   /**
    * Get a file.
    * 
    * @param address
    * @param localFileName
    * @return
    */
   public boolean getFile(String address, String localFileName) {
      boolean bOK = true;
      OutputStream out = null;
      URLConnection  conn = null;
      InputStream  in = null;
      long lSize = 0;
      try {
         m_pb.setValue(0);
         URL url = new URL(address);
         out = new FileOutputStream(localFileName);
         conn = url.openConnection();
         conn.setDoOutput(true);
         in = conn.getInputStream();
         // The content length reported by the server, used below as the divisor: 2048 bytes
         // written of 4096 gives 50.
         lSize = conn.getContentLength();        
         byte[] buffer = new byte[1024];
         int numRead = 0;
         long numWritten = 0;
         while ((numRead = in.read(buffer)) != -1) {
            out.write(buffer, 0, numRead);
            numWritten += numRead;
            m_pb.setValue((int)(numWritten * 100 / lSize));
            // A 10 ms pause follows each read of up to 1024 bytes, so a 1,048,576-byte file spends
            // at least about 10 seconds in pauses.
            Thread.sleep(10);
         }
      } catch(Exception exception) {
    	 // Any exception, including a malformed URL or an interrupted sleep, makes the method
    	 // return false; a partly written file is left on disk.
    	 bOK = false;
      } finally {
         try {
            if (in != null) {
               in.close();
            }
            if (out != null) {
               try {
                  out.close();
               } catch (Exception exception) {
                 
               }
            }
         } catch (IOException ioe) {
        	 // Only in.close can reach this handler, because errors from out.close are swallowed
        	 // just above.
        	 bOK = false;
         }
      }
      return bOK;
   }

}
