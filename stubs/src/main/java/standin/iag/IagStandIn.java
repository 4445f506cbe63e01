/*
 * Stand-in for the IAG web service. It is not the service's code: a small SOAP 1.1 server on
 * localhost, built on the JDK's HTTP server, that publishes the five endpoints whose clients are
 * in 002_envdrg's servico package under /iagwebservice/, each with its WSDL at ?wsdl. It accepts
 * a lot when usuarioIAG and senhaIAG are not blank and xml is well-formed XML, keeps and prints
 * it with its operation, and otherwise answers with the IagException fault.
 */
package standin.iag;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

public class IagStandIn {

    /** A lot that the stand-in accepted, with the operation that delivered it. */
    public record Lote(String operacao, String xml) {
    }

    private static final String SERVICE_NS = "http://service.iagwebservice.sigquali.com.br/";
    private static final String IMPL_NS = "http://impl.service.iagwebservice.sigquali.com.br/";
    private static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";
    /** Each endpoint with the name in its client's types and its operation. */
    private static final Map<String, String[]> ENDPOINTS = Map.of(
            "enviaDadosPaciente", new String[] {"Paciente", "enviaDadosInternacao"},
            "enviaDadosHospital", new String[] {"Hospital", "enviaDadosHospital"},
            "enviaDadosBeneficiario", new String[] {"Beneficiario", "enviaDadosBeneficiario"},
            "enviaDadosMedico", new String[] {"Medico", "enviaDadosMedico"},
            "enviaDadosOperadora", new String[] {"Operadora", "enviaDadosOperadora"});

    private final HttpServer server;
    private final List<Lote> recebidos = Collections.synchronizedList(new ArrayList<>());

    /** Starts on the given port of localhost; 0 takes a free one. */
    public IagStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        for (Map.Entry<String, String[]> endpoint : ENDPOINTS.entrySet()) {
            server.createContext("/iagwebservice/" + endpoint.getKey(),
                    exchange -> handle(exchange, endpoint.getKey(), endpoint.getValue()));
        }
        server.start();
    }

    public String getUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/iagwebservice/";
    }

    public List<Lote> getRecebidos() {
        synchronized (recebidos) {
            return new ArrayList<>(recebidos);
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange, String endpoint, String[] names) throws IOException {
        try (exchange) {
            String query = exchange.getRequestURI().getQuery();
            if ("GET".equals(exchange.getRequestMethod()) && "wsdl".equals(query)) {
                answer(exchange, 200, implWsdl(endpoint, names[0], names[1]));
            } else if ("GET".equals(exchange.getRequestMethod()) && "wsdl=1".equals(query)) {
                answer(exchange, 200, serviceWsdl(names[0], names[1]));
            } else if ("POST".equals(exchange.getRequestMethod())) {
                String fault = receive(exchange.getRequestBody().readAllBytes(), names[1]);
                answer(exchange, fault == null ? 200 : 500, envelope(fault == null
                        ? "<ns2:" + names[1] + "Response xmlns:ns2=\"" + SERVICE_NS + "\"/>"
                        : "<S:Fault><faultcode>S:Server</faultcode><faultstring>" + escape(fault)
                                + "</faultstring><detail><ns2:IagException xmlns:ns2=\"" + SERVICE_NS
                                + "\"><mensagem>" + escape(fault) + "</mensagem></ns2:IagException>"
                                + "</detail></S:Fault>"));
            } else {
                answer(exchange, 404, "");
            }
        }
    }

    /** Checks and keeps one call's lot; gives the fault's message, or null when it was accepted. */
    private String receive(byte[] request, String operacao) {
        Element call;
        try {
            Element body = child(parse(request).getDocumentElement(), "Body");
            call = body == null ? null : child(body, operacao);
        } catch (SAXException e) {
            return "Requisição SOAP mal formada";
        }
        if (call == null) {
            return "Operação desconhecida";
        }
        String xml = text(call, "xml");
        if (text(call, "usuarioIAG").isBlank() || text(call, "senhaIAG").isBlank()) {
            return "Usuário e senha do IAG são obrigatórios";
        }
        try {
            parse(xml.getBytes(StandardCharsets.UTF_8));
        } catch (SAXException e) {
            return "XML mal formado: " + e.getMessage();
        }
        recebidos.add(new Lote(operacao, xml));
        System.out.println(operacao + ": " + xml);
        return null;
    }

    private static Document parse(byte[] xml) throws SAXException {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            return factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml));
        } catch (IOException | javax.xml.parsers.ParserConfigurationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Element child(Element parent, String localName) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && localName.equals(n.getLocalName())) {
                return (Element) n;
            }
        }
        return null;
    }

    private static String text(Element parent, String localName) {
        Element e = child(parent, localName);
        return e == null ? "" : e.getTextContent();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void answer(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String envelope(String body) {
        return "<S:Envelope xmlns:S=\"" + SOAP_NS + "\"><S:Body>" + body + "</S:Body></S:Envelope>";
    }

    /** The service's WSDL: binding and address, importing the port type from serviceWsdl. */
    private String implWsdl(String endpoint, String name, String op) {
        String address = getUrl() + endpoint;
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<definitions xmlns=\"http://schemas.xmlsoap.org/wsdl/\""
                + " xmlns:soap=\"http://schemas.xmlsoap.org/wsdl/soap/\" xmlns:ns1=\"" + SERVICE_NS + "\""
                + " xmlns:tns=\"" + IMPL_NS + "\" targetNamespace=\"" + IMPL_NS + "\""
                + " name=\"IagEnvio" + name + "ImplWSService\">\n"
                + "<import namespace=\"" + SERVICE_NS + "\" location=\"" + address + "?wsdl=1\"/>\n"
                + "<binding name=\"IagEnvio" + name + "ImplWSPortBinding\" type=\"ns1:IagEnvio" + name + "WS\">\n"
                + "<soap:binding transport=\"http://schemas.xmlsoap.org/soap/http\" style=\"document\"/>\n"
                + "<operation name=\"" + op + "\"><soap:operation soapAction=\"\"/>"
                + "<input><soap:body use=\"literal\"/></input><output><soap:body use=\"literal\"/></output>"
                + "<fault name=\"IagException\"><soap:fault name=\"IagException\" use=\"literal\"/></fault>"
                + "</operation>\n</binding>\n"
                + "<service name=\"IagEnvio" + name + "ImplWSService\">"
                + "<port name=\"IagEnvio" + name + "ImplWSPort\" binding=\"tns:IagEnvio" + name + "ImplWSPortBinding\">"
                + "<soap:address location=\"" + address + "\"/></port></service>\n</definitions>\n";
    }

    /** The port type's WSDL, as the client's annotations describe it. */
    private static String serviceWsdl(String name, String op) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<definitions xmlns=\"http://schemas.xmlsoap.org/wsdl/\""
                + " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:tns=\"" + SERVICE_NS + "\""
                + " targetNamespace=\"" + SERVICE_NS + "\">\n"
                + "<types><xsd:schema targetNamespace=\"" + SERVICE_NS + "\">"
                + "<xsd:element name=\"" + op + "\" type=\"tns:" + op + "\"/>"
                + "<xsd:element name=\"" + op + "Response\" type=\"tns:" + op + "Response\"/>"
                + "<xsd:element name=\"IagException\" type=\"tns:IagException\"/>"
                + "<xsd:complexType name=\"" + op + "\"><xsd:sequence>"
                + "<xsd:element name=\"xml\" type=\"xsd:string\" minOccurs=\"0\"/>"
                + "<xsd:element name=\"usuarioIAG\" type=\"xsd:string\" minOccurs=\"0\"/>"
                + "<xsd:element name=\"senhaIAG\" type=\"xsd:string\" minOccurs=\"0\"/>"
                + "</xsd:sequence></xsd:complexType>"
                + "<xsd:complexType name=\"" + op + "Response\"><xsd:sequence/></xsd:complexType>"
                + "<xsd:complexType name=\"IagException\"><xsd:sequence>"
                + "<xsd:element name=\"mensagem\" type=\"xsd:string\" minOccurs=\"0\"/>"
                + "<xsd:element name=\"message\" type=\"xsd:string\" minOccurs=\"0\"/>"
                + "</xsd:sequence></xsd:complexType></xsd:schema></types>\n"
                + "<message name=\"" + op + "\"><part name=\"parameters\" element=\"tns:" + op + "\"/></message>\n"
                + "<message name=\"" + op + "Response\"><part name=\"parameters\" element=\"tns:" + op
                + "Response\"/></message>\n"
                + "<message name=\"IagException\"><part name=\"fault\" element=\"tns:IagException\"/></message>\n"
                + "<portType name=\"IagEnvio" + name + "WS\"><operation name=\"" + op + "\">"
                + "<input message=\"tns:" + op + "\"/><output message=\"tns:" + op + "Response\"/>"
                + "<fault message=\"tns:IagException\" name=\"IagException\"/></operation></portType>\n"
                + "</definitions>\n";
    }

    /** Runs the stand-in on the port of the valsavex.iag.port setting (8089 by default). */
    public static void main(String[] args) throws IOException {
        IagStandIn iag = new IagStandIn(Integer.getInteger("valsavex.iag.port", 8089));
        System.out.println("IAG stand-in at " + iag.getUrl());
    }
}
