package projeto.models;

public class Resposta {

    private String resposta;
    /**
     * Status 0 means not answered, 1 correct, 2 pending and 3 incorrect, as shown by toString.
     */
    private int status;

    public Resposta(){
    	this.resposta = "";
    	this.status = 0;
    }

    public Resposta(String r, int s){
        this.resposta= r;
        this.status = s;
    }

    public String getResposta() {return resposta;}
    public void setResposta(String resposta) {this.resposta = resposta;}

    public int getStatus() {return status;}

    public void setStatus(int status) {this.status = status;}

    /**
     * Maps the equivalence message to a status: the equivalent text gives 1, the not-equivalent
     * text gives 3, and any other text or null gives 2 (pending).
     */
    public void setStatus(String status){
        if("As consultas são equivalentes".equals(status)) this.status = 1;
        else if("As consultas não são equivalentes".equals(status)) this.status = 3;
        else this.status = 2;
    }

    @Override
    public String toString() {
        switch (status){
            case 1: return "Correto";
            case 2: return "Pendente";
            case 3: return "Incorreto";
        }

        return "Não respondido";
    }
}
