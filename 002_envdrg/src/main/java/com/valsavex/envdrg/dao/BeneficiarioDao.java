package com.valsavex.envdrg.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Builds the beneficiary batch as one string. The database formats each row into a complete
 * Beneficiario fragment.
 */
public class BeneficiarioDao {
   /**
    * Selects inpatient ('I') visits discharged in the last 1/48 day, which is 30 minutes. BETWEEN
    * includes both ends, so a discharge exactly on the boundary can show up in two runs spaced 30
    * minutes apart. In Oracle a NULL joined with || becomes empty text, so a missing column gives
    * an empty element. The address and plan texts have the characters that XML reserves escaped.
    * With no matching rows the result is only the opening and closing loteBeneficiario tags.
    */
   public String getLoteBenifeciario() {
       
       // monta o lote de beneficiarios com as altas de internacao da ultima meia hora
       try (Connection con = Conexao.getConection()) {
            String retorno = "<loteBeneficiario> \r\n";
            String sql = "SELECT\r\n"+
                    "'<Beneficiario>\r\n"+
                    "\t\t<codigo>'||a.cd_atendimento||'</codigo>\r\n"+
                    "\t\t<dataNascimento>'||to_char(p.dt_nascimento,'yyyy-MM-dd HH24:MI:ss')||'</dataNascimento>\r\n"+
                    "\t\t<sexo>'||p.tp_sexo||'</sexo>\r\n"+
                    "\t\t<cpf>'||p.nr_cpf||'</cpf>\r\n"+
                    "\t\t<tipoLogradouro>'||"+escapado("(select tl.ds_tipo_logradouro from tipo_logradouro tl where tl.cd_tipo_logradouro=p.cd_tipo_logradouro)")+"||'</tipoLogradouro>\r\n"+
                    "\t\t<logradouro>'||"+escapado("p.ds_endereco")+"||'</logradouro>\r\n"+
                    "\t\t<numeroLogradouro>'||"+escapado("p.nr_endereco")+"||'</numeroLogradouro>\r\n"+
                    "\t\t<complementoLogradouro>'||"+escapado("p.ds_complemento")+"||'</complementoLogradouro>\r\n"+
                    "\t\t<bairro>'||"+escapado("p.nm_bairro")+"||'</bairro>\r\n"+
                    "\t\t<cep>'||p.nr_cep||'</cep>\r\n"+
                    "\t\t<ocupacao>'||p.cd_profissao||'</ocupacao>\r\n"+
                    "\t\t<situacao>A</situacao>\r\n"+
                    "        <recemNascido></recemNascido>\r\n"+
                    "        <cns>'||p.nr_cns||'</cns>\r\n"+
                    "\t\t<Operadora>\r\n"+
                    "\t\t\t<codigoOperadora>'||a.cd_convenio||'</codigoOperadora>\r\n"+
                    "\t\t\t<plano>'||"+escapado("(select nm_convenio from convenio where cd_convenio=a.cd_convenio)")+"||'</plano>\r\n"+
                    "\t\t\t<numeroCarteira>'||a.nr_carteira||'</numeroCarteira>\r\n"+
                    "\t\t\t<dataValidade>'||a.dt_validade||'</dataValidade>\r\n"+
                    "\t\t\t<situacao>A</situacao>\r\n"+
                    "\t\t</Operadora>\r\n"+
                    "</Beneficiario>' as xml\r\n"+
                    "FROM\r\n"+
                    "    dbamv.paciente   p,\r\n"+
                    "    atendime         a\r\n"+
                    "WHERE\r\n"+
                    "    p.cd_paciente = a.cd_paciente\r\n"+
                    "    and a.dt_alta BETWEEN (sysdate-1/48) and sysdate\r\n"+
                    "    and a.tp_atendimento='I'";
            
            // The statement and result set are closed here, and the connection from Conexao when
            // the method ends.
            try (PreparedStatement ps = con.prepareStatement(sql)) {
               try (ResultSet rs = ps.executeQuery()) {
                  while (rs.next()) {
                      retorno += rs.getString("xml");
                  }
               }
            }
            retorno += "\r\n </loteBeneficiario>";
            return retorno;
         } catch (SQLException e) {
            // SQLException is wrapped so callers get an unchecked exception. App's catch-all
            // handles it as a 500.
            throw new RuntimeException(e);
         }
   }
   
   /** The SQL expression of a text with &, < and > written as XML entities. */
   private static String escapado(String texto) {
       return "replace(replace(replace(" + texto + ",'&','&amp;'),'<','&lt;'),'>','&gt;')";
   }

   /**
    * Prints the batch without sending it, for a manual check. On failure only the exception
    * message is printed.
    */
   public static void main(String[] arg){
       try {
           BeneficiarioDao bd = new BeneficiarioDao();
           System.out.println(bd.getLoteBenifeciario());
       } catch (Exception e) {
           System.out.println(e.getMessage());
       }
   }
}
