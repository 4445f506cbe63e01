/*
 * Builds beneficiary XML from Oracle patient and attendance rows, with most of the markup
 * assembled inside the SQL text itself. getLoteBenifeciario wraps every recently discharged
 * inpatient attendance in one loteBeneficiario element. getBenifeciario renders a single
 * attendance and appends the text that the OperadoraDao held in opdao returns for that same
 * attendance. Both methods open their own connection through Conexao.getConection, close it on
 * return, and rethrow SQLException as an unchecked RuntimeException. escapado wraps SQL column
 * expressions so that the database XML-escapes their text before Java reads it.
 */
package com.valsavex.envdrg.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class BeneficiarioDao {
    /**
     * Created once per BeneficiarioDao and called by every getBenifeciario call, which passes it
     * the same attendance code.
     */
    OperadoraDao opdao = new OperadoraDao();

    /**
     * Concatenates the ready-made xml column of each row between the opening and closing
     * loteBeneficiario lines. If no attendance matches, the result is still the two wrapper lines.
     * Rows come in whatever order the database returns, since the query has no ORDER BY.
     */
    public String getLoteBenifeciario(){
        try (Connection con = Conexao.getConection()) {
            String retorno = "<loteBeneficiario> \r\n";
            // Each row becomes a complete Beneficiario element built in SQL. It covers inpatient
            // attendances (tp_atendimento 'I') discharged within the last 1/48 of a day, which is
            // 30 minutes. Oracle's || treats null as empty, so missing columns give empty tags.
            // The address and plan texts have the characters that XML reserves escaped.
            String sql = "SELECT\r\n" +
                    "'<Beneficiario>\r\n" +
                    "\t\t<codigo>'||a.cd_atendimento||'</codigo>\r\n" +
                    "\t\t<dataNascimento>'||to_char(p.dt_nascimento,'yyyy-MM-dd HH24:mi:ss')||'</dataNascimento>\r\n" +
                    "\t\t<sexo>'||p.tp_sexo||'</sexo>\r\n" +
                    "\t\t<cpf>'||p.nr_cpf||'</cpf>\r\n" +
                    "\t\t<tipoLogradouro>'||" + escapado("(select tl.ds_tipo_logradouro from tipo_logradouro tl where tl.cd_tipo_logradouro=p.cd_tipo_logradouro)") + "||'</tipoLogradouro>\r\n" +
                    "\t\t<logradouro>'||" + escapado("substr(p.ds_endereco,1,72)") + "||'</logradouro>\r\n" +
                    "\t\t<numeroLogradouro>'||" + escapado("p.nr_endereco") + "||'</numeroLogradouro>\r\n" +
                    "\t\t<complementoLogradouro>'||" + escapado("p.ds_complemento") + "||'</complementoLogradouro>\r\n" +
                    "\t\t<bairro>'||" + escapado("p.nm_bairro") + "||'</bairro>\r\n" +
                    "\t\t<cep>'||p.nr_cep||'</cep>\r\n" +
                    "\t\t<ocupacao>'||p.cd_profissao||'</ocupacao>\r\n" +
                    "\t\t<situacao>A</situacao>\r\n" +
                    "        <recemNascido></recemNascido>\r\n" +
                    "        <cns>'||p.nr_cns||'</cns>\r\n" +
                    "\t\t<Operadora>\r\n" +
                    "\t\t\t<codigoOperadora>'||a.cd_convenio||'</codigoOperadora>\r\n" +
                    "\t\t\t<plano>'||" + escapado("(select nm_convenio from convenio where cd_convenio=a.cd_convenio)") + "||'</plano>\r\n" +
                    "\t\t\t<numeroCarteira>'||a.nr_carteira||'</numeroCarteira>\r\n" +
                    "\t\t\t<dataValidade>'||a.dt_validade||'</dataValidade>\r\n" +
                    "\t\t\t<situacao>A</situacao>\r\n" +
                    "\t\t</Operadora>\r\n" +
                    "</Beneficiario>' as xml\r\n" +
                    "FROM\r\n" +
                    "    dbamv.paciente   p,\r\n" +
                    "    atendime         a\r\n" +
                    "WHERE\r\n" +
                    "    p.cd_paciente = a.cd_paciente\r\n" +
                    "    and a.dt_alta BETWEEN (sysdate-1/48) and sysdate\r\n" +
                    "    and a.tp_atendimento='I'";
            try (PreparedStatement st = con.prepareStatement(sql);
                 ResultSet rs = st.executeQuery()) {
                while (rs.next()) {
                        // The xml value cannot be null here, because in Oracle the literal tags
                        // concatenated with a null column still give non-null text.
                        retorno = retorno+rs.getString("xml");
                }
            }
            // Appended after the loop, so the closing tag is also written when there are no rows.
            retorno = retorno+"\r\n </loteBeneficiario>";
            return retorno;
        } catch (SQLException ex) {
            throw new RuntimeException(ex);
        }
    }
    /**
     * Returns one Beneficiario element for the given attendance, or an empty string when the query
     * finds no row. Each row replaces retorno instead of extending it, so if the joins yield
     * several rows only the last one read survives. The joins to cidade and tbl_cidades_drg are
     * inner joins, so a patient whose city is missing from either table gives no row and an empty
     * result. The (+) outer joins to the convenio, discharge-reason and guia tables keep the
     * attendance even when those have no match.
     */
    public String getBenifeciario(int cd_atendimento){
        try (Connection con = Conexao.getConection()) {
            String retorno = "";
            // ds_tipo_logradouro and compLogradouro already hold their full XML tags. The type
            // defaults to Rua when not found, and a null complement becomes a single space. The
            // address texts have the characters that XML reserves escaped.
            // recemNascido is 'S' when trunc of days since birth is at most 10: 10.9 days gives 10
            // and 'S', 11.2 gives 11 and 'N'. PARTICULAR is 'N' only for convenio 1 or 2.
            String sql = "SELECT\r\n" +
                    "to_char(p.dt_nascimento,'yyyy-MM-dd')||'T'||to_char(p.dt_nascimento,'HH24:mi:ss')as dt_nascimento,\r\n" +
                    "p.tp_sexo as ds_sexo,\r\n" +
                    "p.nr_cpf as nr_cpf,\r\n" +
                    "c.CD_UF as sigla_uf,\r\n" +
                    "tcd.cd_cidade_drg as nr_cidade,\r\n" +
                    "nvl2((select tl.ds_tipo_logradouro from tipo_logradouro tl where tl.cd_tipo_logradouro=p.cd_tipo_logradouro),'<tipoLogradouro>'||" + escapado("(select tl.ds_tipo_logradouro from tipo_logradouro tl where tl.cd_tipo_logradouro=p.cd_tipo_logradouro)") + "||'</tipoLogradouro>','<tipoLogradouro>Rua</tipoLogradouro>')as ds_tipo_logradouro,\r\n" +
                    escapado("substr(p.ds_endereco,1,72)") + " as lougradouro,\r\n" +
                    escapado("p.nr_endereco") + " as nrLogradouro,\r\n" +
                    "nvl2(p.ds_complemento,'<complementoLogradouro>'||" + escapado("p.ds_complemento") + "||'</complementoLogradouro>',' ') as compLogradouro,\r\n" +
                    escapado("p.nm_bairro") + " as nm_bairro,\r\n" +
                    "p.nr_cep as nr_cep,\r\n" +
                    "(CASE WHEN trunc(sysdate-p.dt_nascimento)<=10 then 'S' else 'N' END) as recemNascido,\r\n" +
                    " p.nr_cns as nr_cns,\r\n" +
                    " (case a.cd_convenio when 1 then 'N' when 2 then 'N' else 'S' END) PARTICULAR\r\n" +
                    "from\r\n" +
                    "    dbamv.paciente   p,\r\n" +
                    "    dbamv.atendime   a,\r\n" +
                    "    dbamv.cidade    c,\r\n" +
                    "    cn_drg.tbl_cidades_drg tcd,\r\n" +
                    "    cn_drg.tbl_convenios_drg co,\r\n" +
                    "    cn_drg.tbl_mot_alta_drg ma,\r\n" +
                    "    dbamv.guia gu\r\n" +
                    "WHERE\r\n" +
                    "    p.cd_paciente = a.cd_paciente\r\n" +
                    "    and p.cd_cidade=c.cd_cidade\r\n" +
                    "    and p.cd_cidade=tcd.cd_cidade_mv\r\n" +
                    "    and a.cd_convenio=co.cd_convenio(+)\r\n" +
                    "    and a.tp_atendimento='I'\r\n" +
                    "    and a.cd_mot_alt=ma.cd_mot_alta(+)\r\n" +
                    "    and a.cd_guia=gu.cd_guia(+)\r\n" +
                    "    and a.cd_atendimento="+cd_atendimento;
            // cd_atendimento is already part of the SQL text as an int, so the statement has no
            // bind parameters to set before executing.
            try (PreparedStatement st = con.prepareStatement(sql);
                 ResultSet rs = st.executeQuery()) {
                while (rs.next()) {
                    // Columns are read with getString, so a null column, such as a missing CPF,
                    // CNS, or an address text that escapado left null, is written by Java string
                    // concatenation as the text null inside its tag. ds_tipo_logradouro and
                    // compLogradouro are inserted without tags because the query has already
                    // wrapped them in their own.
                    retorno = "<Beneficiario>" +
                                "<dataNascimento>"+rs.getString("dt_nascimento")+"</dataNascimento>" +
                                "<sexo>"+rs.getString("ds_sexo")+"</sexo>" +
                                "<cpf>"+rs.getString("nr_cpf")+"</cpf>" +
                                "<uf>"+rs.getString("sigla_uf")+"</uf>" +
                                "<cidade>"+rs.getString("nr_cidade")+"</cidade>" +
                                rs.getString("ds_tipo_logradouro")+
                                "<logradouro>"+rs.getString("lougradouro")+"</logradouro>" +
                                "<numeroLogradouro>"+rs.getString("nrLogradouro")+"</numeroLogradouro>" +
                                rs.getString("compLogradouro")+
                                "<bairro>"+rs.getString("nm_bairro")+"</bairro>" +
                                "<cep>"+rs.getString("nr_cep")+"</cep>" +
                                "<recemNascido>"+rs.getString("recemNascido")+"</recemNascido>" +
                                "<particular>"+rs.getString("PARTICULAR")+"</particular>" +
                                "<cns>"+rs.getString("nr_cns")+"</cns>" +
                                opdao.getOperadora(cd_atendimento)+
                               "</Beneficiario>";
                }
            }
            return retorno;
        } catch (SQLException ex) {
            throw new RuntimeException(ex);
        }
    }
    /** The SQL expression of a text with &, < and > written as XML entities. */
    private static String escapado(String texto) {
        // The ampersand is replaced first so that the entities produced by the later steps are not
        // escaped again. For A<B the steps give A<B, then A<B, then A&lt;B. If & were replaced
        // last, &lt; would become &amp;lt;. In Oracle, replace on a null input returns null, so a
        // null column stays null.
        return "replace(replace(replace(" + texto + ",'&','&amp;'),'<','&lt;'),'>','&gt;')";
    }
    /**
     * Manual entry point that prints the XML for one fixed attendance. Any exception, including
     * the RuntimeException that wraps a database error, is reduced to a fixed message, and the
     * finally block prints the closing line in every case.
     */
    public static void main(String[] args) {
        BeneficiarioDao bd = new BeneficiarioDao();
        try {
            System.out.println(bd.getBenifeciario(3778074));
        }
        catch(Exception ex){
            System.out.println("500 - Erro interno com servidor!");
        }
        finally {
            System.out.println("Processo finalizado...");
        }
    }
}
