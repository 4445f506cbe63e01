package com.valsavex.envdrg;

import com.valsavex.envdrg.dao.BeneficiarioDao;
import com.valsavex.envdrg.servico.IagEnvioBeneficiarioWS;
import com.valsavex.envdrg.servico.IagEnvioHospitalWS;

import jakarta.xml.ws.Service;

import java.net.URL;

import javax.xml.namespace.QName;

/**
 * Classe principal - Inicia o processo
 *
 */
public class App 
{
    /**
     * Sends the fixed hospital batch first and then the beneficiary batch. Any exception from
     * either send prints the 500 line and its stack trace, so if the hospital send fails the
     * beneficiaries are never queried or sent.
     */
    public static void main( String[] args ) throws Exception {
        
        // atributos de acesso aos servicos
        URL url = null;
        QName qname = null;
        Service service = null;
        
        //inicia servico de envio de hospital
        url = new URL(System.getProperty("valsavex.iag.url",
                "https://iagwebservice.sigquali.com.br/iagwebservice/") + "enviaDadosHospital?wsdl");
        qname = new QName("http://impl.service.iagwebservice.sigquali.com.br/",
                "IagEnvioHospitalImplWSService");
        // Service.create reads the WSDL from the URL. This runs before the try block, so a network
        // or WSDL error here escapes main without the 500 or final messages.
        service = Service.create(url, qname);
        // No port name is given, so the port is chosen by matching the interface against the WSDL.
        IagEnvioHospitalWS enviaHospital = service.getPort(IagEnvioHospitalWS.class);
        
        //inicia servico de envio de beneficiarios
        url = new URL(System.getProperty("valsavex.iag.url",
                "https://iagwebservice.sigquali.com.br/iagwebservice/") + "enviaDadosBeneficiario?wsdl");
        qname = new QName("http://impl.service.iagwebservice.sigquali.com.br/", "IagEnvioBeneficiarioImplWSService");
        service = Service.create(url, qname);
        IagEnvioBeneficiarioWS enviaBene = service.getPort(IagEnvioBeneficiarioWS.class);
        
        //atributo da classe model
        BeneficiarioDao bd = new BeneficiarioDao();
        
        //xml enviado e credenciais de acesso ao IAG
        String xml = "";
        // The credentials go as ordinary operation parameters on every call, inside the request
        // body.
        String usuarioIAG = "IAG_USER";
        String senhaIAG = "IAG_PASSWORD";

        // The beneficiary query runs only after the hospital call has returned.
        try {

            //XML de hospitais, dados fixos do hospital.
            xml = "<loteHospital>"+
                  "<Hospital>"+
                  "<codigo>76</codigo>"+
                  "<nome>HOSPITAL EXEMPLO</nome>"+
                  "<cnes>0000000</cnes>"+
                  "<porte>3</porte>"+
                  "<complexidade>2</complexidade>"+
                  "<esferaAdministrativa>4</esferaAdministrativa>"+
                  "<tipoLogradouro>AVENIDA</tipoLogradouro>"+
                  "<logradouro>EXEMPLO</logradouro>"+
                  "<numeroLogradouro>100</numeroLogradouro>"+
                  "<complementoLogradouro>0</complementoLogradouro>"+
                  "<bairro>CENTRO</bairro>"+
                  "<cep>00000000</cep>"+
                  "</Hospital>"+
                  "</loteHospital>";
            
            //implementacado passando o xml como parametro
            enviaHospital.enviaDadosHospital(xml, usuarioIAG, senhaIAG);
            
            //XML de beneficiarios, codigo gerado a partir do model
            xml = bd.getLoteBenifeciario();
            
            //implementacado passando o xml como parametro
            enviaBene.enviaDadosBeneficiario(xml, usuarioIAG, senhaIAG);
            
            //executa a mensagem de retorno positivo
            System.out.println("200 - Dados enviados com sucesso!");
            
            //tratando retorno negativo com handler
        } catch (Exception e) {
            
            //executa a mensagem de retorno negativo
            System.out.println("500 - Erro interno com servidor!");
            e.printStackTrace();
        } finally {
            // Printed on success and on failure alike.
            System.out.println("Processo finalizado...");
        }
    }
}
